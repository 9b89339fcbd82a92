/*
 * Exercises search on each guide screen through the toolbar's SearchView, and checks that the
 * filter outlives recreation of the activity. A Robolectric shadow replaces
 * FirebaseAnalytics.logEvent with a recorder, which shows which search terms get logged. The last
 * test calls the repositories' filter functions directly, taking them from the application's
 * Kodein container.
 */
package br.com.lannelin.gamedevstoryhelp

import android.os.Bundle
import android.support.v7.widget.SearchView
import android.support.v7.widget.Toolbar
import androidx.test.platform.app.InstrumentationRegistry
import br.com.lannelin.gamedevstoryhelp.repository.*
import br.com.lannelin.gamedevstoryhelp.ui.TypeUnlockActivity
import com.github.salomonbrys.kodein.KodeinAware
import com.github.salomonbrys.kodein.instance
import com.google.firebase.analytics.FirebaseAnalytics
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/** Records what reaches Firebase Analytics' logEvent. */
@Implements(FirebaseAnalytics::class)
class ShadowFirebaseAnalytics {
    @Implementation
    fun logEvent(name: String, params: Bundle?) {
        // Each call records "name:search_term", or "name:null" when the bundle or the key is
        // missing.
        logged.add(name + ":" + params?.getString("search_term"))
    }

    companion object {
        /**
         * The list is static and outlives each test, so a test that reads it clears it first.
         */
        val logged = mutableListOf<String>()
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowFirebaseAnalytics::class])
class SearchTest {
    /**
     * Opens the screen from the menu, types the query and returns the flattened rows.
     */
    private fun searched(label: String, query: String) = tap(launch(), label).also { search(it, query) }.let(::screen)

    @Test
    fun genreSearchFiltersByJob() =
            assertEquals(listOf("Adventure | Writer | Popularity: High | Level: 3"), searched("Genre Unlock", "writer"))

    @Test
    fun typeSearchFiltersByTraining() =
            assertEquals(listOf("Space | Director | Popularity: High | Training: Sketching"), searched("Type Unlock", "SKETCH"))

    @Test
    fun combinationSearchRegroupsUnderTheHeadersThatStillMatch() =
            assertEquals(listOf("Excellent", "Music | Dinosaur", "Music | Robot", "Good", "Music | Pirate", "Music | Space", "Music | Detective"),
                    searched("Combinations", "music"))

    @Test
    fun trainingSearchFiltersByTraining() =
            assertEquals(listOf("Code Camp"), searched("Training Methods", "code").map { it.substringBefore(" |") })

    @Test
    fun consoleSearchFiltersByCompanyAndAnEmptySearchShowsAll() {
        val activity = tap(launch(), "Consoles")
        search(activity, "lumen")
        assertEquals(listOf("Lumen Lumen Cube"), screen(activity).map { it.substringBefore(" |") })
        // An empty query brings back all 4 consoles.
        search(activity, "")
        assertEquals(4, screen(activity).size)
    }

    @Test
    fun filterOutlivesRecreationInTheExpandedSearchBox() {
        // A finger works the screen, so nothing takes the focus back once it is cleared.
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true)
        // The activity is built directly rather than through the menu, so the controller can
        // recreate it.
        val controller = Robolectric.buildActivity(TypeUnlockActivity::class.java).setup()
        layout(controller.get())
        search(controller.get(), "writer")
        // recreate destroys the activity and builds it again through the saved-state cycle, so the
        // filter and the query must come back from the saved state.
        val activity = controller.recreate().get()
        layout(activity)
        // The filter "writer" leaves only Pirate and Detective among the types.
        assertEquals(listOf("Pirate", "Detective"), screen(activity).map { it.substringBefore(" |") })
        val item = activity.findViewById<Toolbar>(R.id.toolbar).menu.findItem(R.id.action_search)
        val box = item.actionView as SearchView
        assertTrue(item.isActionViewExpanded)
        assertEquals("writer", box.query.toString())
        // The restored box is expanded and holds the query, but must not have the focus.
        assertFalse(box.hasFocus())
    }

    @Test
    fun onlySearchTermsOfThreeOrMoreCharactersReachFirebase() {
        ShadowFirebaseAnalytics.logged.clear()
        val activity = tap(launch(), "Genre Unlock")
        // Of the queries "p", "pu", "puz" and the empty string, only "puz" has three or more
        // characters, so only it is logged, under the event name search.
        for (query in listOf("p", "pu", "puz", "")) search(activity, query)
        assertEquals(listOf("search:puz"), ShadowFirebaseAnalytics.logged)
    }

    @Test
    fun repositoryFiltersMatchTheirOwnFieldsIgnoringCase() {
        // The cast requires the application to implement KodeinAware.
        val kodein = (RuntimeEnvironment.getApplication() as KodeinAware).kodein
        val genres: GenreRepository = kodein.instance()
        assertEquals(listOf("Puzzle"), genres.filterGenres("UZZ").map { it.genre })
        // An empty filter gives a list equal to the full one.
        assertEquals(genres.genres, genres.filterGenres(""))
        val types: TypeRepository = kodein.instance()
        assertEquals(listOf("Robot"), types.filterTypes("rob").map { it.type })
        // Type filters also match the job field: "Designer" finds Dinosaur.
        assertEquals(listOf("Dinosaur"), types.filterTypes("Designer").map { it.type })
        val trainings: TrainingRepository = kodein.instance()
        // Training rows show "Small office", yet "office" finds nothing, because the filter does
        // not look at that field.
        assertEquals(emptyList<Any>(), trainings.filterTrainings("office"))
        val consoles: ConsoleRepository = kodein.instance()
        // The leading space is kept, not trimmed, so " X" matches only "Kestrel X".
        assertEquals(listOf("Kestrel X"), consoles.filterConsoles(" X").map { it.console })
        val combinations: CombinationRepository = kodein.instance()
        assertEquals(5, combinations.filterCombinations("DINOSAUR").size)
    }
}
