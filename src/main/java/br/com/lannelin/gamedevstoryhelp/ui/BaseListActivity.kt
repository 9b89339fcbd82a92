/*
 * Extends the base list screen with a search field that filters a FilterableViewModel as the user
 * types. Subclasses provide the model and start loading data in loadItems. loadItems runs after
 * the base onCreate, so the adapter is already attached to the list before any data arrives.
 */
package br.com.lannelin.gamedevstoryhelp.ui

import android.os.Bundle
import android.support.v7.widget.SearchView
import android.view.Menu
import br.com.lannelin.gamedevstoryhelp.R
import br.com.lannelin.gamedevstoryhelp.viewmodel.FilterableViewModel

abstract class BaseListActivity : BaseActivity() {

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        loadItems()
    }

    abstract fun loadItems()

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.main, menu)
        val searchItem = menu.findItem(R.id.action_search)
        val searchView = searchItem.actionView as SearchView

        // A non-blank filter held by the model is restored into the expanded search field. The
        // listener is attached only after this, so restoring the text neither re-filters nor logs
        // a search.
        if (!model.filter.isBlank()) {
            menu.findItem(R.id.action_search).expandActionView()
            searchView.setQuery(model.filter, false)
            searchView.clearFocus()
        }

        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                return false
            }

            override fun onQueryTextChange(query: String): Boolean {
                // Runs on every keystroke, so each partial query updates the filter and is tracked
                // as a search.
                applyFilter(query)
                return true
            }
        })


        return super.onCreateOptionsMenu(menu)
    }


    private fun applyFilter(query: String) {
        model.updateFilter(query)
        eventTracker.trackSearch(query)
    }

    abstract val model: FilterableViewModel
}
