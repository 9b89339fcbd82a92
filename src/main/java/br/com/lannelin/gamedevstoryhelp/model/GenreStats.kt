/*
 * Holds a genre's popularity, job and level as plain strings.
 */
package br.com.lannelin.gamedevstoryhelp.model

class GenreStats(val genre: String, val popularity: String, val job: String, val level: String)
