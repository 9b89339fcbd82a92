/*
 * Checks that the menu shows its eleven rows in order, each with an icon and a label, that tapping
 * each row starts the activity class it belongs to, and that the menu's own toolbar has no items
 * and no navigation icon.
 */
package br.com.lannelin.gamedevstoryhelp

import android.support.v7.widget.Toolbar
import br.com.lannelin.gamedevstoryhelp.ui.*
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainMenuTest {
    @Test
    fun menuShowsElevenLabelledRowsWithIconsAndEachTapStartsItsScreen() {
        val menu = launch()
        // Each entry holds the icon's drawable entry name, the shown label and the activity the
        // row must start.
        val expected = listOf(
                Triple("important_dates", "Important Dates", EventsActivity::class.java),
                Triple("genre_unlock", "Genre Unlock", GenreUnlockActivity::class.java),
                Triple("type_unlock", "Type Unlock", TypeUnlockActivity::class.java),
                Triple("combinations", "Combinations", CombinationsActivity::class.java),
                Triple("job_unlock", "Job Requisites", JobRequisitesActivity::class.java),
                Triple("training", "Training Methods", TrainingActivity::class.java),
                Triple("console_unlock", "Consoles", ConsolesActivity::class.java),
                Triple("office_levels", "Office Levels", OfficeLevelsActivity::class.java),
                Triple("advertising", "Advertising", AdvertisingActivity::class.java),
                Triple("items", "Items", ItemActivity::class.java),
                Triple("tips", "Tips", TipActivity::class.java))
        // A menu row flattens to its icon in brackets and its label, for example "[tips] | Tips".
        assertEquals(expected.map { "[${it.first}] | ${it.second}" }, screen(menu))
        // Each click's intent is taken from the queue before the next click. The index lines up
        // only if every click starts exactly one activity.
        rows(menu).forEachIndexed { index, row ->
            row.performClick()
            assertEquals(expected[index].third.name, shadowOf(menu).nextStartedActivity.component!!.className)
        }
        // The menu itself has no options menu and no Up arrow.
        val toolbar = menu.findViewById<Toolbar>(R.id.toolbar)
        assertEquals(0, toolbar.menu.size())
        assertEquals(null, toolbar.navigationIcon)
    }
}
