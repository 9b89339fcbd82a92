/*
 * Holds a type's popularity, job, training and level as strings.
 */
package br.com.lannelin.gamedevstoryhelp.model

class GameProfile(val type: String, val popularity: String, val job: String, val training: String, val level: String)
