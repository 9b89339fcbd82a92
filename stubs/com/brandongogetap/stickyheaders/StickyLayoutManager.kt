/*
 * Stand-in for com.brandongogetap:stickyheaders' StickyLayoutManager, which no reachable registry
 * serves; written from this app's callers.
 */
package com.brandongogetap.stickyheaders

import android.content.Context
import android.support.v4.view.ViewCompat
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import com.brandongogetap.stickyheaders.exposed.StickyHeader
import com.brandongogetap.stickyheaders.exposed.StickyHeaderHandler

/**
 * A vertical list that, once scrolled, pins the header of the section at its top over the rows;
 * the next section's header pushes the pinned one up as it arrives. The pinned header is a row
 * made by the list's own adapter, drawn in the list's parent, which lays it out at its top left.
 */
class StickyLayoutManager(context: Context, private val handler: StickyHeaderHandler) : LinearLayoutManager(context) {
    private var elevationDp = 0
    private var list: RecyclerView? = null
    private var header: RecyclerView.ViewHolder? = null
    private var headerItem: Any? = null

    /** Lifts the pinned header by [dp] density-independent pixels. */
    fun elevateHeaders(dp: Int) {
        elevationDp = dp
    }

    override fun onAttachedToWindow(view: RecyclerView) {
        super.onAttachedToWindow(view)
        list = view
    }

    override fun onDetachedFromWindow(view: RecyclerView, recycler: RecyclerView.Recycler) {
        super.onDetachedFromWindow(view, recycler)
        unpin()
        list = null
    }

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        super.onLayoutChildren(recycler, state)
        updateHeader()
    }

    override fun scrollVerticallyBy(dy: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State): Int {
        val scrolled = super.scrollVerticallyBy(dy, recycler, state)
        updateHeader()
        return scrolled
    }

    private fun isHeader(data: List<*>, position: Int) = data.getOrNull(position) is StickyHeader

    private fun updateHeader() {
        val list = list ?: return
        val data = handler.getAdapterData()
        val first = findFirstVisibleItemPosition()
        val firstTop = findViewByPosition(first)?.top ?: 0
        val section = if (first == RecyclerView.NO_POSITION) -1 else (first downTo 0).firstOrNull { isHeader(data, it) } ?: -1
        // A header row that is still whole at the top shows itself; nothing is pinned over it.
        if (section < 0 || (section == first && firstTop >= 0)) return unpin()
        val view = pin(list, section, data[section])
        val next = (first + 1..findLastVisibleItemPosition()).firstOrNull { isHeader(data, it) }
        val nextTop = next?.let { findViewByPosition(it)?.top } ?: Int.MAX_VALUE
        view.translationX = list.left.toFloat()
        view.translationY = (list.top + minOf(0, nextTop - view.height)).toFloat()
    }

    @Suppress("UNCHECKED_CAST")
    private fun pin(list: RecyclerView, position: Int, item: Any?): View {
        val adapter = list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        val viewType = adapter.getItemViewType(position)
        val holder = header?.takeIf { it.itemViewType == viewType } ?: adapter.createViewHolder(list, viewType).also {
            unpin()
            header = it
            ViewCompat.setElevation(it.itemView, elevationDp * list.resources.displayMetrics.density)
            (list.parent as ViewGroup).addView(it.itemView, list.width, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        val view = holder.itemView
        if (item !== headerItem) {
            adapter.bindViewHolder(holder, position)
            headerItem = item
            view.measure(View.MeasureSpec.makeMeasureSpec(list.width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
            view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        }
        return view
    }

    private fun unpin() {
        header?.itemView?.let { (it.parent as? ViewGroup)?.removeView(it) }
        header = null
        headerItem = null
    }
}
