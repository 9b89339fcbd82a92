/*
 * Publishes the console list as LiveData, filled from the repository once at construction. Each
 * updateFilter call replaces the list with the repository's filtered result and records the filter
 * text. Its Factory fetches the repository from Kodein and ignores which class was requested.
 */
package br.com.lannelin.gamedevstoryhelp.viewmodel

import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.ViewModel
import android.arch.lifecycle.ViewModelProvider

import br.com.lannelin.gamedevstoryhelp.repository.ConsoleRepository
import br.com.lannelin.gamedevstoryhelp.model.ConsoleInfo

import com.github.salomonbrys.kodein.LazyKodein
import com.github.salomonbrys.kodein.instance

class ConsoleViewModel(private val repository: ConsoleRepository) : ViewModel(), FilterableViewModel {

      val items = MutableLiveData<List<ConsoleInfo>>()
      override var filter: String = ""

      init {
            loadItems()
      }

      private fun loadItems() {
            items.value = repository.consoles
      }

      override fun updateFilter(filter: String) {
            // Setting LiveData.value must happen on the main thread; the new list is published
            // before the filter text is stored.
            items.value = repository.filterConsoles(filter)
            this.filter = filter
      }

      class Factory(private val kodein: LazyKodein) : ViewModelProvider.Factory {
            override fun <T: ViewModel> create(modelClass: Class<T>): T {
                  val repository: ConsoleRepository =
                          kodein().instance()

                  return ConsoleViewModel(repository) as T
            }
      }

}
