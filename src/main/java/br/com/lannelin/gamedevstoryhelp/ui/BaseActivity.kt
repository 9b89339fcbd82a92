/*
 * Base screen that shows one RecyclerView under a toolbar and reports each screen it shows to
 * analytics. Subclasses supply the adapter and may replace the layout manager. onCreate sets the
 * recycler_view layout, installs the toolbar as the action bar, attaches the manager and adapter,
 * then tracks the screen. Dependencies are resolved lazily from the application's Kodein
 * container.
 */
package br.com.lannelin.gamedevstoryhelp.ui

import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.Menu
import android.view.MenuItem
import br.com.lannelin.gamedevstoryhelp.R
import br.com.lannelin.gamedevstoryhelp.analytics.AnalyticsTracker
import com.ahamed.multiviewadapter.RecyclerAdapter
import com.github.salomonbrys.kodein.LazyKodein
import com.github.salomonbrys.kodein.LazyKodeinAware
import com.github.salomonbrys.kodein.android.appKodein
import com.github.salomonbrys.kodein.instance
import kotlinx.android.synthetic.main.recycler_view.*

abstract class BaseActivity : AppCompatActivity(), LazyKodeinAware {
    override val kodein = LazyKodein(appKodein)

    val eventTracker: AnalyticsTracker by instance()

    // Lazy, so the manager is created when setupRecyclerView first reads it during onCreate;
    // subclasses may override it.
    open val layoutManager: RecyclerView.LayoutManager by lazy { LinearLayoutManager(this) }

    abstract val adapter: RecyclerAdapter

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.recycler_view)
        toolbar.let { setSupportActionBar(it) }
        setupRecyclerView()
        // The screen name is the runtime subclass's simple name, so a TrainingActivity instance
        // reports "TrainingActivity".
        eventTracker.trackScreen(this.javaClass.simpleName)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The Up arrow enabled in onCreateOptionsMenu behaves like the back button.
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    private fun setupRecyclerView() {
        recycler_view.setHasFixedSize(true)
        recycler_view.layoutManager = layoutManager
        recycler_view.adapter = adapter
    }

}
