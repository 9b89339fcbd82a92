package br.com.lannelin.gamedevstoryhelp.viewmodel

import android.arch.lifecycle.m
import android.arch.lifecycle.r
import android.arch.lifecycle.s

import br.com.lannelin.gamedevstoryhelp.repository.CombinationRepository
import br.com.lannelin.gamedevstoryhelp.model.Combination
import br.com.lannelin.gamedevstoryhelp.model.CombinationHeader

import com.github.salomonbrys.kodein.f
import com.github.salomonbrys.kodein.i
import com.github.salomonbrys.kodein.p

class CombinationViewModel(
      private val repository: CombinationRepository
) : r(), FilterableViewModel {

      val items = m<List<Combination>>()
      override var filter: String = ""

      init {
            loadItems()
      }

      private fun loadItems() {
            items.b(groupByCombination(repository.combinations))
      }

      override fun updateFilter(filter: String) {
            // Filtered results are regrouped, so headers appear only for combinations that still
            // have matches.
            items.a(groupByCombination(repository.filterCombinations(filter)))
            this.filter = filter
      }

      // Groups the items by combination, putting a header item before each group
      private fun groupByCombination(list: List<Combination>): List<Combination> {
            return list.groupBy { it.combination }
                    .flatMap {
                          val group = mutableListOf<Combination>()
                          group.add(CombinationHeader(it.key, "", ""))
                          group.addAll(it.value)
                          group
                    }
      }

      class Factory(private val kodein: i) : s.b_2 {
            /**
             * modelClass is ignored and the cast is unchecked, so only request
             * CombinationViewModel from this factory.
             */
            override fun <T: r> a(modelClass: Class<T>): T {
                  val repository: CombinationRepository =
                          (kodein.a() as f).a().a(object : p<CombinationRepository>() {}, null)

                  return CombinationViewModel(repository) as T
            }
      }

}
