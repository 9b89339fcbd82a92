/*
 * Contract for view models that hold filter text and accept a new one.
 */
package br.com.lannelin.gamedevstoryhelp.viewmodel

interface FilterableViewModel {
      val filter: String
      fun updateFilter(filter: String)

}
