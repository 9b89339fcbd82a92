/*
 * Holds an upgrade level's capacity, cost and requirement as strings.
 */
package br.com.lannelin.gamedevstoryhelp.model

class UpgradeInfo(val level: String, val capacity: String, val cost_to_upgrade: String, val upgrade_req: String)
