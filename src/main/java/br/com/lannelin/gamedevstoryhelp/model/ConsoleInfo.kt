/*
 * Holds one console's company, dates, quantity and license and development costs as strings,
 * without parsing dates or numbers.
 */
package br.com.lannelin.gamedevstoryhelp.model

class ConsoleInfo(val company: String,
                  val console: String,
                  val date_available: String,
                  val date_discontinued: String,
                  val quantity: String,
                  val license_cost: String,
                  val dev_cost: String)
