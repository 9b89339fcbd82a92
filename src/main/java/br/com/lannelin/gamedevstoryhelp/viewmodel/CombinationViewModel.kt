/*
 * Holds the combination list for a screen as LiveData. The view model loads every combination from
 * the repository at construction and replaces the list whenever updateFilter runs. Each published
 * list is regrouped so that a CombinationHeader comes before each run of items sharing a
 * combination value. The nested Factory resolves the repository through Kodein and builds the view
 * model.
 */
package br.com.lannelin.gamedevstoryhelp.viewmodel

import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.ViewModel
import android.arch.lifecycle.ViewModelProvider

import br.com.lannelin.gamedevstoryhelp.repository.CombinationRepository
import br.com.lannelin.gamedevstoryhelp.model.Combination
import br.com.lannelin.gamedevstoryhelp.model.CombinationHeader

import com.github.salomonbrys.kodein.LazyKodein
import com.github.salomonbrys.kodein.instance

class CombinationViewModel(
      private val repository: CombinationRepository
) : ViewModel(), FilterableViewModel {

      val items = MutableLiveData<List<Combination>>()
      override var filter: String = ""

      init {
            loadItems()
      }

      private fun loadItems() {
            items.value = groupByCombination(repository.combinations)
      }

      override fun updateFilter(filter: String) {
            items.value = groupByCombination(repository.filterCombinations(filter))
            this.filter = filter
      }

      // Groups the items by combination, putting a header item before each group
      private fun groupByCombination(list: List<Combination>): List<Combination> {
            // groupBy keeps keys in first-seen order and items in input order, so combinations A,
            // B, A yield header A, A1, A2, header B, B1; an empty list yields no headers at all.
            return list.groupBy { it.combination }
                    .flatMap {
                          val group = mutableListOf<Combination>()
                          group.add(CombinationHeader(it.key, "", ""))
                          group.addAll(it.value)
                          group
                    }
      }

      class Factory(private val kodein: LazyKodein) : ViewModelProvider.Factory {
            override fun <T: ViewModel> create(modelClass: Class<T>): T {
                  // The declared type decides which binding instance() resolves, so the annotation
                  // cannot be dropped.
                  val repository: CombinationRepository =
                          kodein().instance()

                  return CombinationViewModel(repository) as T
            }
      }

}
