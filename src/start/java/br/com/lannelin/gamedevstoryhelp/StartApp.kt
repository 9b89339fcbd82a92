/*
 * Drives the app without a device and prints each screen, and supplies the helpers that the other
 * tests share. launch, or tap followed by open, starts an activity and then always calls layout.
 * layout has to run before rows, screen or texts are read, because the list only holds child views
 * for rows that a layout has placed. search expands the toolbar's search item, types the query and
 * lays out again, so the filtered rows become children. texts turns a row's visible view tree into
 * strings, and screen joins them into one line per row.
 */
package br.com.lannelin.gamedevstoryhelp

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.SearchView
import android.support.v7.widget.Toolbar
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Starts the app in Robolectric, which stands in for the device, as the launcher would, and prints
 * each screen row by row: `mvn -B -q test -Dtest=StartApp -Dlabel="Consoles" -Dsearch="orbit"`.
 * With a label it taps that menu row; with a search text it types it into that screen's search box.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    @Test
    fun start() {
        val menu = launch()
        print(menu)
        val label = System.getProperty("label").orEmpty()
        // An absent or empty label stops after the menu is printed.
        if (label.isEmpty()) return
        val activity = tap(menu, label)
        print(activity)
        // Only an absent property stops here; an empty search text is still typed in.
        val search = System.getProperty("search") ?: return
        search(activity, search)
        print(activity)
    }

    private fun print(activity: Activity) {
        println("== ${activity.title} ==")
        screen(activity).forEach { println(it) }
    }
}

/** Starts the app's launcher activity, as the device's launcher does. */
fun launch(): Activity {
    val app = RuntimeEnvironment.getApplication()
    // The launch intent is null if the package has no launcher activity, and the !! turns that
    // into an exception.
    return open(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
}

/** Taps the menu row labelled [label] and opens the screen that it starts. */
fun tap(menu: Activity, label: String): Activity {
    // contains compares whole strings, so the label must equal one shown text exactly; for
    // example, a menu row reads ["[tips]", "Tips"]. If no row matches, this throws
    // IllegalStateException.
    val row = rows(menu).firstOrNull { texts(it).contains(label) } ?: error("No menu row \"$label\"")
    row.performClick()
    // The click only records the intent on the menu's shadow. nextStartedActivity removes that
    // intent from the queue, so each tap picks up the intent its own click started.
    return open(shadowOf(menu).nextStartedActivity)
}

/** Starts the activity that [intent] names and lays it out. */
fun open(intent: Intent): Activity {
    // The intent must name its component explicitly. asSubclass throws if the named class is not
    // an Activity.
    val type = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
    // setup() takes the activity through create, start, resume and visible before the first
    // layout.
    return Robolectric.buildActivity(type, intent).setup().get().also { layout(it) }
}

/** Lays the window out on a screen 480 pixels wide and [height] high, after pending work runs. */
fun layout(activity: Activity, height: Int = 20000) {
    // Running the main looper's pending tasks first lets posted work, such as adapter updates,
    // reach the views before they are measured.
    shadowOf(Looper.getMainLooper()).idle()
    val root = activity.window.decorView
    // Both sizes are EXACTLY. The default height of 20000 pixels is tall enough that every row is
    // laid out as a child. StickyHeaderTest passes 800 so that the list has to scroll.
    root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY))
    root.layout(0, 0, 480, height)
}

/** Types [query] into the screen's expanded search box, then lays the screen out again. */
fun search(activity: Activity, query: String) {
    // The toolbar's menu must hold the search item. Expanding it shows the SearchView that
    // setQuery works on.
    val item = activity.findViewById<Toolbar>(R.id.toolbar).menu.findItem(R.id.action_search)
    item.expandActionView()
    (item.actionView as SearchView).setQuery(query, false)
    layout(activity)
}

/**
 * Gives the list's attached child views in order. These are only the rows the last layout placed,
 * not every adapter item, so the count depends on the height given to layout.
 */
fun rows(activity: Activity): List<View> {
    val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
    return (0 until list.childCount).map { list.getChildAt(it) }
}

/** The rows that the screen shows, each as its shown texts joined by " | ". */
fun screen(activity: Activity) = rows(activity).map { texts(it).joinToString(" | ") }

/** The shown texts of a row, in order; an icon shows as its drawable's name in brackets. */
fun texts(view: View): List<String> = when {
    // Both INVISIBLE and GONE drop the view together with its whole subtree.
    view.visibility != View.VISIBLE -> emptyList()
    view is TextView -> listOf(view.text.toString())
    // The name comes from the resource id that Robolectric recorded when the drawable was loaded;
    // for example, an icon loaded from R.drawable.tips prints as [tips].
    view is ImageView -> listOf("[" + view.resources.getResourceEntryName(shadowOf(view.drawable).createdFromResId) + "]")
    // The walk is depth-first in child order, so texts follow the view tree's order, not their
    // position on screen.
    view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> emptyList()
}
