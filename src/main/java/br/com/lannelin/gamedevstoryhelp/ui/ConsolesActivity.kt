/*
 * Lists consoles with sales, dates and costs. The view model's LiveData feeds a single-type
 * adapter whose binder inflates console_list_item. The view holder fills each row's views through
 * Kotlin synthetic view lookups and string format resources. Observation starts in loadItems, and
 * every emission replaces the adapter's data.
 */
package br.com.lannelin.gamedevstoryhelp.ui

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import br.com.lannelin.gamedevstoryhelp.R
import br.com.lannelin.gamedevstoryhelp.model.ConsoleInfo
import br.com.lannelin.gamedevstoryhelp.viewmodel.ConsoleViewModel
import com.ahamed.multiviewadapter.ItemBinder
import com.ahamed.multiviewadapter.ItemViewHolder
import com.ahamed.multiviewadapter.SimpleRecyclerAdapter
import kotlinx.android.synthetic.main.console_list_item.view.*

class ConsolesActivity : BaseListActivity() {
    override val adapter = SimpleRecyclerAdapter<ConsoleInfo, ConsoleAdapter>(ConsoleAdapter())
    override val model: ConsoleViewModel by lazy {
        // Retained across configuration changes by ViewModelProviders and created through a
        // Factory that receives kodein.
        ViewModelProviders.of(this, ConsoleViewModel.Factory(this.kodein)).get(ConsoleViewModel::class.java)
    }

    override fun loadItems() {
        // Each emission replaces the whole list, and a null emission clears it.
        model.items.observe(this, Observer { items ->
            this.adapter.setData(items ?: emptyList())
        })
    }

    class ConsoleAdapter : ItemBinder<ConsoleInfo, ConsoleViewHolder>() {
        override fun canBindData(item: Any) = item is ConsoleInfo
        override fun create(inflater: LayoutInflater, parent: ViewGroup): ConsoleViewHolder =
                ConsoleViewHolder(inflater.inflate(R.layout.console_list_item, parent, false))

        override fun bind(holder: ConsoleViewHolder, item: ConsoleInfo) {
            holder.bindItem(item)
        }
    }

    class ConsoleViewHolder(itemView: View) : ItemViewHolder<ConsoleInfo>(itemView) {
        fun bindItem(item: ConsoleInfo) {
            // The title joins company and console with a space, for example "Acme Box".
            itemView.tv_console.text = "${item.company} ${item.console}"
            itemView.tv_units.text = itemView.resources.getString(R.string.units, item.quantity)
            itemView.tv_release.text = itemView.resources.getString(R.string.release, item.date_available)
            // When there is no discontinuation date, the row stays INVISIBLE rather than GONE, so
            // it keeps its space and the layout stays aligned. Because holders are recycled, both
            // branches set visibility explicitly.
            if (item.date_discontinued.isBlank()) {
                itemView.tv_discontinue.visibility = View.INVISIBLE
            } else {
                itemView.tv_discontinue.visibility = View.VISIBLE
                itemView.tv_discontinue.text = itemView.resources.getString(R.string.discontinued, item.date_discontinued)
            }
            // License and development cost use their own format resources, each taking the raw
            // value as its argument.
            itemView.tv_license.text = itemView.resources.getString(R.string.license, item.license_cost)
            itemView.tv_dev_cost.text = itemView.resources.getString(R.string.dev_cost, item.dev_cost)
        }
    }
}
