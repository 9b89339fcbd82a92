/*
 * Feeds one flat list of Combination rows, with CombinationHeader entries mixed in, to a
 * multi-view RecyclerView adapter. It also hands that same list to the sticky-header library
 * through getAdapterData. Each item is shown by one of the registered header or row binders.
 */
package br.com.lannelin.gamedevstoryhelp.adapter

import br.com.lannelin.gamedevstoryhelp.model.Combination
import com.ahamed.multiviewadapter.DataListManager
import com.ahamed.multiviewadapter.RecyclerAdapter
import com.brandongogetap.stickyheaders.exposed.StickyHeaderHandler

class CombinationAdapter : RecyclerAdapter(), StickyHeaderHandler {
    private val adapterManager: DataListManager<Combination> = DataListManager(this)
    private var items: List<Combination> = emptyList()

    init {
        addDataManager(adapterManager)
        // Registered before CombinationDelegate, which also accepts CombinationHeader items
        // because they subclass Combination.
        registerBinder(CombinationHeaderDelegate())
        registerBinder(CombinationDelegate())
    }

    /**
     * Keeps its own reference so getAdapterData returns the very list the data manager displays,
     * for the sticky-header library to scan.
     */
    fun setItems(items: List<Combination>) {
        this.items = items
        adapterManager.set(this.items)
    }

    override fun getAdapterData(): List<*> {
        return items
    }
}
