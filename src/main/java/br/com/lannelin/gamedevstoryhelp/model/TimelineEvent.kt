/*
 * Pairs a date string with the event text for it.
 */
package br.com.lannelin.gamedevstoryhelp.model

class TimelineEvent(val date: String, val event: String)
