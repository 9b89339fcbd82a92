/*
 * Checks the Combinations screen's section headers: they sit at rows 0, 10 and 20, and after a
 * relayout at 800 pixels, so that the list scrolls, the header of the section at the top is
 * pinned. The pinned header is found as the extra child of the list's parent. Its translationY
 * shows where it sits, including while the next header pushes it up.
 */
package br.com.lannelin.gamedevstoryhelp

import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StickyHeaderTest {
    @Test
    fun headersLeadTheirGroupsAndTheSectionAtTheTopStaysPinned() {
        val activity = tap(launch(), "Combinations")
        val rows = screen(activity)
        // indexOf gives -1 for a missing header, which fails the comparison.
        assertEquals(listOf(0, 10, 20), listOf("Excellent", "Good", "Poor").map { rows.indexOf(it) })
        layout(activity, 800)
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        val parent = list.parent as ViewGroup
        // The pinned header is the one view that the list's parent holds beside the toolbar and the list.
        fun pinned(): View? = (0 until parent.childCount).map { parent.getChildAt(it) }.singleOrNull { it !== list && it.id != R.id.toolbar }
        fun scrollBy(dy: Int) = list.scrollBy(0, dy).also { layout(activity, 800) }
        // Before any scroll, Excellent's header row sits whole at the top, so nothing is pinned.
        assertEquals(null, pinned())

        // Child 1 is the first combination row, since child 0 is the header. The scrolls assume
        // every combination row has this height.
        val rowHeight = list.getChildAt(1).height
        // Three rows down, Excellent's header has left the top, so a copy is pinned flush with the
        // list's top and lifted by 4 dp of elevation.
        scrollBy(rowHeight * 3)
        assertEquals(listOf("Excellent"), texts(pinned()!!))
        assertEquals(list.top.toFloat(), pinned()!!.translationY)
        assertEquals(4 * activity.resources.displayMetrics.density, pinned()!!.elevation)

        // Good's header arrives half a header below the top: it pushes Excellent's header up to sit on it.
        val good = list.findViewHolderForAdapterPosition(10)!!.itemView
        val half = pinned()!!.height / 2
        // Good's header ends up with its top at half the pinned height. The pinned header
        // therefore sits that other half above the list's top; with a height of 60, it moves up by
        // 30.
        scrollBy(good.top - half)
        assertEquals((list.top + half - pinned()!!.height).toFloat(), pinned()!!.translationY)

        // Two rows further, Good's header has passed the top, so Good is pinned flush with the
        // list's top again.
        scrollBy(rowHeight * 2)
        assertEquals(listOf("Good"), texts(pinned()!!))
        assertEquals(list.top.toFloat(), pinned()!!.translationY)
    }
}
