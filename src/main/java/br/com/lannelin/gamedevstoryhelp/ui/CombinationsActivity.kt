/*
 * Lists combinations under sticky section headers. Items come from CombinationViewModel's
 * LiveData, which the activity observes, and are pushed into CombinationAdapter. The
 * StickyLayoutManager is built lazily around that same adapter instance.
 */
package br.com.lannelin.gamedevstoryhelp.ui

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.os.Bundle
import android.support.v7.widget.RecyclerView
import br.com.lannelin.gamedevstoryhelp.R
import br.com.lannelin.gamedevstoryhelp.adapter.CombinationAdapter
import br.com.lannelin.gamedevstoryhelp.viewmodel.CombinationViewModel
import com.brandongogetap.stickyheaders.StickyLayoutManager

class CombinationsActivity : BaseListActivity() {
    override val adapter = CombinationAdapter()
    override val model: CombinationViewModel by lazy {
        // ViewModelProviders returns the same model for this activity across configuration
        // changes, and the Factory receives kodein to build it on first request.
        ViewModelProviders.of(this, CombinationViewModel.Factory(this.kodein)).get(CombinationViewModel::class.java)
    }
    override val layoutManager: RecyclerView.LayoutManager by lazy {
        val manager = StickyLayoutManager(this, adapter)
        // Pinned headers get an elevation of 4 so they cast a shadow over the rows that scroll
        // beneath them.
        manager.elevateHeaders(4)
        manager
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Sets the action bar elevation to zero, removing its shadow.
        supportActionBar?.elevation = 0F
    }

    override fun loadItems() {
        // A null list is replaced with an empty one. The adapter is read back from the recycler
        // view and cast, so it must be a CombinationAdapter.
        model.items.observe(this, Observer { items ->
            (findViewById<RecyclerView>(R.id.recycler_view).adapter as CombinationAdapter).setItems(items ?: emptyList())
        })
    }
}
