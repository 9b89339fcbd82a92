/*
 * Stand-in for com.github.devahamed:multi-view-adapter (package com.ahamed.multiviewadapter), which
 * no reachable registry serves: a small RecyclerView adapter over data managers and item binders,
 * with only the members this app calls, written from its callers.
 */
package com.ahamed.multiviewadapter

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

/** A row's view holder, bound by an [ItemBinder] of the same item type. */
open class ItemViewHolder<M>(itemView: View) : RecyclerView.ViewHolder(itemView)

/** Creates and binds the rows of the items it accepts. */
abstract class ItemBinder<M, VH : ItemViewHolder<M>> {
    abstract fun create(inflater: LayoutInflater, parent: ViewGroup): VH
    abstract fun bind(holder: VH, item: M)
    abstract fun canBindData(item: Any): Boolean
}

/** One list of items shown by [adapter], after the lists of the managers added before it. */
class DataListManager<M>(private val adapter: RecyclerAdapter) {
    internal var items: List<M> = emptyList()

    fun set(list: List<M>) {
        items = list
        adapter.notifyDataSetChanged()
    }
}

/**
 * Shows its managers' items one after the other; each item's row comes from the first registered
 * binder whose canBindData accepts it.
 */
open class RecyclerAdapter : RecyclerView.Adapter<ItemViewHolder<*>>() {
    private val managers = mutableListOf<DataListManager<*>>()
    private val binders = mutableListOf<ItemBinder<*, *>>()

    fun addDataManager(manager: DataListManager<*>) {
        managers.add(manager)
    }

    fun registerBinder(binder: ItemBinder<*, *>) {
        binders.add(binder)
    }

    private fun itemAt(position: Int): Any {
        var index = position
        for (manager in managers) {
            if (index < manager.items.size) return manager.items[index]!!
            index -= manager.items.size
        }
        throw IndexOutOfBoundsException("No item at $position")
    }

    override fun getItemCount() = managers.sumOf { it.items.size }

    override fun getItemViewType(position: Int): Int {
        val item = itemAt(position)
        val type = binders.indexOfFirst { it.canBindData(item) }
        check(type >= 0) { "No binder registered for ${item.javaClass.name}" }
        return type
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder<*> =
            binders[viewType].create(LayoutInflater.from(parent.context), parent)

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: ItemViewHolder<*>, position: Int) {
        (binders[holder.itemViewType] as ItemBinder<Any, ItemViewHolder<Any>>).bind(holder as ItemViewHolder<Any>, itemAt(position))
    }
}

/** An adapter of one list and one binder. */
open class SimpleRecyclerAdapter<M, B : ItemBinder<M, *>>(binder: B) : RecyclerAdapter() {
    private val manager = DataListManager<M>(this)

    init {
        addDataManager(manager)
        registerBinder(binder)
    }

    fun setData(list: List<M>) {
        manager.set(list)
    }
}
