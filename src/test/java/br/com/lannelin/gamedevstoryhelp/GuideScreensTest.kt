/*
 * Checks every guide screen end to end: it launches the menu, taps a label and compares the
 * flattened rows that StartApp's helpers give. Each check starts a fresh launch, so no activity
 * carries over between tests. Other tests check that rebinding a holder resets the visibility of
 * blank fields, that a cut-off raw JSON resource gives null and an empty list, and that the
 * toolbar's Up arrow finishes the screen.
 */
package br.com.lannelin.gamedevstoryhelp

import android.content.res.Resources
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.Toolbar
import android.view.View
import android.widget.ImageButton
import br.com.lannelin.gamedevstoryhelp.data.EventsJsonLoader
import br.com.lannelin.gamedevstoryhelp.model.TimelineEvent
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class GuideScreensTest {
    private fun screenOf(label: String) = screen(tap(launch(), label))

    /**
     * Only the row count and the first row are checked. The count is the number of laid-out
     * children, which covers all items at the default layout height.
     */
    private fun assertRows(label: String, count: Int, first: String) {
        val rows = screenOf(label)
        assertEquals(count, rows.size)
        assertEquals(first, rows[0])
    }

    @Test
    fun events() = assertRows("Important Dates", 5, "Year 1, Month 1 | The studio opens with a small team")

    @Test
    fun genreUnlock() = assertRows("Genre Unlock", 5, "Puzzle | Coder | Popularity: Low")

    @Test
    fun typeUnlock() = assertRows("Type Unlock", 5, "Robot | Coder | Popularity: Medium")

    /**
     * StickyHeaderTest finds headers at rows 0, 10 and 20. So 27 rows means 3 headers plus 24
     * combinations, grouped 9, 9 and 6.
     */
    @Test
    fun combinations() = assertRows("Combinations", 27, "Excellent")

    @Test
    fun jobRequisites() = assertRows("Job Requisites", 5, "Coder | Available from the start")

    @Test
    fun trainingMethods() = assertRows("Training Methods", 5,
            "Reading | Small office | Cost: 2K | Power: 1 | Program: 1 | Scenario: 2 | Graphics: 0 | Sound: 0")

    @Test
    fun consoles() = assertRows("Consoles", 4, "Orbit Systems Orbit One | Units: 8 million | Release: Year 1, Month 1 | " +
            "Discontinued: Year 6, Month 4 | License: 40K | Dev cost: 10K")

    @Test
    fun officeLevels() = assertRows("Office Levels", 3, "Small office | Capacity: 4 | Upgrade cost: 200K | Upgrade requirement: Sell one game")

    @Test
    fun advertising() = assertRows("Advertising", 4, "Flyers | Cost: 1K | Small office")

    @Test
    fun items() = assertRows("Items", 3, "Energy drink | Restores a worker's power")

    @Test
    fun tips() = assertRows("Tips", 3, "Train early | Spend spare money on training while the team is small.")

    /** A screen's row with blank fields, a row with them filled, the fields' views, their hidden state. */
    private class Blanks(val label: String, val blank: Int, val filled: Int, val ids: List<Int>, val hidden: Int)

    /**
     * A blank field hides its view; binding a blank row's holder to a filled item (as recycling
     * does) shows it again, and the other way round.
     */
    @Test
    fun blankFieldsHideTheirViewsAndRecycledRowsKeepNoStaleVisibility() {
        // Each case names a row with blank fields and a row with them filled. In Genre Unlock, for
        // example, Puzzle at 0 has no level, so its tv_level is GONE. Consoles hides
        // tv_discontinue as INVISIBLE, which keeps its space, while the other screens use GONE.
        for (case in listOf(
                Blanks("Genre Unlock", 0, 1, listOf(R.id.tv_level), View.GONE),
                Blanks("Type Unlock", 0, 1, listOf(R.id.tv_level, R.id.tv_training), View.GONE),
                Blanks("Consoles", 1, 0, listOf(R.id.tv_discontinue), View.INVISIBLE),
                Blanks("Office Levels", 2, 0, listOf(R.id.tv_upgrade_cost, R.id.tv_upgrade_req), View.GONE))) {
            val list = tap(launch(), case.label).findViewById<RecyclerView>(R.id.recycler_view)
            // bindViewHolder is typed on the adapter's own holder type, so the star-projected
            // adapter has to be cast before it can be called with plain ViewHolders.
            @Suppress("UNCHECKED_CAST")
            val adapter = list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
            // The !! relies on both positions being laid out; positions 0 to 2 are at the top of
            // the tall layout.
            val blankHolder = list.findViewHolderForAdapterPosition(case.blank)!!
            val filledHolder = list.findViewHolderForAdapterPosition(case.filled)!!
            // All ids are compared as one list, so a failure shows every field at once, with the
            // screen's label as the message.
            fun assertShown(holder: RecyclerView.ViewHolder, state: Int) =
                    assertEquals(case.label, case.ids.map { state }, case.ids.map { holder.itemView.findViewById<View>(it).visibility })
            assertShown(blankHolder, case.hidden)
            assertShown(filledHolder, View.VISIBLE)
            // Rebinding each holder to the other's item, as reuse does, must undo the visibility
            // the previous bind set. A binder that only ever hid views would leave the blank state
            // behind.
            adapter.bindViewHolder(blankHolder, case.filled)
            adapter.bindViewHolder(filledHolder, case.blank)
            assertShown(blankHolder, View.VISIBLE)
            assertShown(filledHolder, case.hidden)
        }
    }

    @Test
    fun malformedResourceGivesNullAndAnEmptyList() {
        val real = RuntimeEnvironment.getApplication().resources
        @Suppress("DEPRECATION")
        val malformed = object : Resources(real.assets, real.displayMetrics, real.configuration) {
            // Every raw resource reads as a JSON array that is cut off mid-object, so parsing
            // fails.
            override fun openRawResource(id: Int) = "[{\"date\": ".byteInputStream()
        }
        val moshi = Moshi.Builder().build()
        val loader = EventsJsonLoader(moshi, malformed)
        val adapter = moshi.adapter<List<TimelineEvent>>(Types.newParameterizedType(List::class.java, TimelineEvent::class.java))
        // The test expects fromRaw to give null on the parse failure rather than throw, and events
        // to fall back to an empty list.
        assertNull(loader.fromRaw(R.raw.events, malformed, adapter))
        assertEquals(emptyList<TimelineEvent>(), loader.events)
    }

    @Test
    fun upArrowClosesTheScreenBackToTheMenu() {
        val activity = tap(launch(), "Tips")
        val toolbar = activity.findViewById<Toolbar>(R.id.toolbar)
        // The Up arrow is the toolbar's only ImageButton child; single throws if there are none or
        // several.
        val up = (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.single { it is ImageButton }
        up.performClick()
        assertTrue(activity.isFinishing)
    }
}
