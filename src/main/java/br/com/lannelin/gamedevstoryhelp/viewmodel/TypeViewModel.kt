package br.com.lannelin.gamedevstoryhelp.viewmodel

import android.arch.lifecycle.m
import android.arch.lifecycle.r
import android.arch.lifecycle.s

import br.com.lannelin.gamedevstoryhelp.repository.TypeRepository
import br.com.lannelin.gamedevstoryhelp.model.GameProfile

import com.github.salomonbrys.kodein.f
import com.github.salomonbrys.kodein.i
import com.github.salomonbrys.kodein.p

class TypeViewModel(private val repository: TypeRepository) : r(), FilterableViewModel {

      val items = m<List<GameProfile>>()
      override var filter: String = ""

      /**
       * Loads the full, unfiltered list at creation, matching the empty initial filter.
       */
      init {
            loadItems()
      }

      private fun loadItems() {
            items.b(repository.types)
      }

      override fun updateFilter(filter: String) {
            // filter is stored only after the repository call returns, so a throwing call leaves
            // it unchanged.
            items.a(repository.filterTypes(filter))
            this.filter = filter
      }

      class Factory(private val kodein: i) : s.b_2 {
            /**
             * modelClass is ignored; only request TypeViewModel here.
             */
            override fun <T: r> a(modelClass: Class<T>): T {
                  val repository: TypeRepository =
                          (kodein.a() as f).a().a(object : p<TypeRepository>() {}, null)

                  return TypeViewModel(repository) as T
            }
      }

}
