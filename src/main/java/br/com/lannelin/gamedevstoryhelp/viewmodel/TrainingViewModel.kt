/*
 * Provides studio training entries as LiveData. The complete training list is read from the
 * repository during construction. updateFilter then replaces the list with the repository's
 * filtered entries and stores the filter text. Its Factory obtains the repository from Kodein and
 * returns a new TrainingViewModel.
 */
package br.com.lannelin.gamedevstoryhelp.viewmodel

import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.ViewModel
import android.arch.lifecycle.ViewModelProvider

import br.com.lannelin.gamedevstoryhelp.repository.TrainingRepository
import br.com.lannelin.gamedevstoryhelp.model.StudioStats

import com.github.salomonbrys.kodein.LazyKodein
import com.github.salomonbrys.kodein.instance

class TrainingViewModel(private val repository: TrainingRepository) : ViewModel(), FilterableViewModel {
      val items = MutableLiveData<List<StudioStats>>()
      override var filter: String = ""

      init {
            loadItems()
      }

      private fun loadItems() {
            items.value = repository.trainingList
      }

      override fun updateFilter(filter: String) {
            items.value = repository.filterTrainings(filter)
            this.filter = filter
      }

      class Factory(private val kodein: LazyKodein) : ViewModelProvider.Factory {
            override fun <T: ViewModel> create(modelClass: Class<T>): T {
                  // kodein() yields the Kodein container, and instance() picks its binding from
                  // this declared type, so the annotation is required.
                  val repository: TrainingRepository =
                          kodein().instance()

                  return TrainingViewModel(repository) as T
            }
      }
}
