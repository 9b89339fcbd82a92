/*
 * Holds one advertising option with its cost and office as strings.
 */
package br.com.lannelin.gamedevstoryhelp.model

class AdvertisingInfo(val advertising: String, val cost: String, val office: String)
