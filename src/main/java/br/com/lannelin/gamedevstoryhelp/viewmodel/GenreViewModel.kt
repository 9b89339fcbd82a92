/*
 * Exposes genre statistics as LiveData for the genre screen. The full list is read from the
 * repository in init, so observers get data as soon as they attach. Later calls to updateFilter
 * swap in the repository's filtered list and keep the filter string, so it can be read back.
 */
package br.com.lannelin.gamedevstoryhelp.viewmodel

import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.ViewModel
import android.arch.lifecycle.ViewModelProvider

import br.com.lannelin.gamedevstoryhelp.repository.GenreRepository
import br.com.lannelin.gamedevstoryhelp.model.GenreStats

import com.github.salomonbrys.kodein.LazyKodein
import com.github.salomonbrys.kodein.instance

class GenreViewModel(private val repository: GenreRepository) : ViewModel(), FilterableViewModel {

      val items = MutableLiveData<List<GenreStats>>()
      override var filter: String = ""

      init {
            loadItems()
      }

      private fun loadItems() {
            items.value = repository.genres
      }

      override fun updateFilter(filter: String) {
            // The list is replaced outright, not merged, and this must run on the main thread
            // because it sets LiveData.value.
            items.value = repository.filterGenres(filter)
            this.filter = filter
      }

      class Factory(private val kodein: LazyKodein) : ViewModelProvider.Factory {
            override fun <T: ViewModel> create(modelClass: Class<T>): T {
                  val repository: GenreRepository =
                          kodein().instance()

                  return GenreViewModel(repository) as T
            }
      }

}
