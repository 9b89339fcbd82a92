package br.com.lannelin.gamedevstoryhelp.viewmodel

import android.arch.lifecycle.m
import android.arch.lifecycle.r
import android.arch.lifecycle.s

import br.com.lannelin.gamedevstoryhelp.repository.ConsoleRepository
import br.com.lannelin.gamedevstoryhelp.model.ConsoleInfo

import com.github.salomonbrys.kodein.f
import com.github.salomonbrys.kodein.i
import com.github.salomonbrys.kodein.p

class ConsoleViewModel(private val repository: ConsoleRepository) : r(), FilterableViewModel {

      val items = m<List<ConsoleInfo>>()
      override var filter: String = ""

      /**
       * Loads the full, unfiltered list at creation, matching the empty initial filter.
       */
      init {
            loadItems()
      }

      private fun loadItems() {
            items.b(repository.consoles)
      }

      override fun updateFilter(filter: String) {
            // filter is stored only after the repository call returns, so a throwing call leaves
            // it unchanged.
            items.a(repository.filterConsoles(filter))
            this.filter = filter
      }

      class Factory(private val kodein: i) : s.b_2 {
            /**
             * modelClass is ignored; only request ConsoleViewModel here.
             */
            override fun <T: r> a(modelClass: Class<T>): T {
                  val repository: ConsoleRepository =
                          (kodein.a() as f).a().a(object : p<ConsoleRepository>() {}, null)

                  return ConsoleViewModel(repository) as T
            }
      }

}
