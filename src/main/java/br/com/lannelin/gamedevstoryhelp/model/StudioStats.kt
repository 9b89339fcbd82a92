/*
 * Holds one training option's cost, power, program, scenario, graphics, sound and office values,
 * all kept as strings.
 */
package br.com.lannelin.gamedevstoryhelp.model

class StudioStats(val training: String,
                  val cost: String,
                  val power: String,
                  val program: String,
                  val scenario: String,
                  val graphics: String,
                  val sound: String,
                  val office: String)
