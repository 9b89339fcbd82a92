/*
 * Holds a tip's title and body text, both as strings.
 */
package br.com.lannelin.gamedevstoryhelp.model

class TipCard(val title: String, val tip: String)
