/*
 * Holds a combination label, genre and type; open for CombinationHeader.
 */
package br.com.lannelin.gamedevstoryhelp.model

open class Combination(val combination: String, val genre: String, val type: String)
