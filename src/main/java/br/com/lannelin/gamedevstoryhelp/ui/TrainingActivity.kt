/*
 * Lists StudioStats rows from TrainingViewModel. loadItems observes the model's items and replaces
 * the adapter's data on each emission. TrainingAdapter creates the TrainingViewHolder rows and
 * binds them, and each holder formats its row's fields.
 */
package br.com.lannelin.gamedevstoryhelp.ui

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import br.com.lannelin.gamedevstoryhelp.R
import br.com.lannelin.gamedevstoryhelp.model.StudioStats
import br.com.lannelin.gamedevstoryhelp.viewmodel.TrainingViewModel
import com.ahamed.multiviewadapter.ItemBinder
import com.ahamed.multiviewadapter.ItemViewHolder
import com.ahamed.multiviewadapter.SimpleRecyclerAdapter
import kotlinx.android.synthetic.main.training_list_item.view.*

class TrainingActivity : BaseListActivity() {
    override val adapter = SimpleRecyclerAdapter<StudioStats, TrainingAdapter>(TrainingAdapter())

    // Lazy, so the ViewModel is fetched on first use. The Kodein-backed factory builds it, and
    // ViewModelProviders returns the same instance within this activity's scope.
    override val model: TrainingViewModel by lazy {
        ViewModelProviders
                .of(this, TrainingViewModel.Factory(kodein)).get(TrainingViewModel::class.java)
    }

    override fun loadItems() {
        // The observation is tied to this activity's lifecycle, and a null value is shown as an
        // empty list.
        model.items.observe(this, Observer {
            adapter.setData(it ?: listOf())
        })
    }

    class TrainingAdapter : ItemBinder<StudioStats, TrainingViewHolder>() {

        override fun canBindData(item: Any) = item is StudioStats

        override fun create(inflater: LayoutInflater, parent: ViewGroup)
                = TrainingViewHolder(inflater.inflate(R.layout.training_list_item, parent, false))

        override fun bind(holder: TrainingViewHolder, item: StudioStats)
                = holder.bind(item)
    }

    class TrainingViewHolder(itemView: View) : ItemViewHolder<StudioStats>(itemView) {

        fun bind(item: StudioStats) {
            itemView.tv_training.text = item.training
            // The numeric fields go through format string resources, which supply their labels.
            // Training and office are shown as they are.
            itemView.tv_cost.text = itemView.resources.getString(R.string.cost, item.cost)
            itemView.tv_power.text = itemView.resources.getString(R.string.power, item.power)
            itemView.tv_office.text = item.office
            itemView.tv_program.text = itemView.resources.getString(R.string.program, item.program)
            itemView.tv_scenario.text = itemView.resources.getString(R.string.scenario, item.scenario)
            itemView.tv_graphics.text = itemView.resources.getString(R.string.graphics, item.graphics)
            itemView.tv_sound.text = itemView.resources.getString(R.string.sound, item.sound)
        }


    }
}
