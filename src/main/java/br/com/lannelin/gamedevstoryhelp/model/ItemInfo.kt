/*
 * Pairs an item name with its descriptive info text.
 */
package br.com.lannelin.gamedevstoryhelp.model

class ItemInfo(val item: String, val info: String)
