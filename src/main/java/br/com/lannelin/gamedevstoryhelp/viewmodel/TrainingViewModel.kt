package br.com.lannelin.gamedevstoryhelp.viewmodel

import android.arch.lifecycle.m
import android.arch.lifecycle.r
import android.arch.lifecycle.s

import br.com.lannelin.gamedevstoryhelp.repository.TrainingRepository
import br.com.lannelin.gamedevstoryhelp.model.StudioStats

import com.github.salomonbrys.kodein.f
import com.github.salomonbrys.kodein.i
import com.github.salomonbrys.kodein.p

class TrainingViewModel(private val repository: TrainingRepository) : r(), FilterableViewModel {
      val items = m<List<StudioStats>>()
      override var filter: String = ""

      /**
       * Loads the full, unfiltered list at creation, matching the empty initial filter.
       */
      init {
            loadItems()
      }

      private fun loadItems() {
            items.b(repository.trainings)
      }

      override fun updateFilter(filter: String) {
            // filter is stored only after the repository call returns, so a throwing call leaves
            // it unchanged.
            items.a(repository.filterTrainings(filter))
            this.filter = filter
      }

      class Factory(private val kodein: i) : s.b_2 {
            /**
             * modelClass is ignored; only request TrainingViewModel here.
             */
            override fun <T: r> a(modelClass: Class<T>): T {
                  val repository: TrainingRepository =
                          (kodein.a() as f).a().a(object : p<TrainingRepository>() {}, null)

                  return TrainingViewModel(repository) as T
            }
      }
}
