/*
 * Shows the advertising options from the injected repository in a recycler list. The adapter is
 * built lazily on first access: a single-type adapter backed by the advertising binder, filled
 * once from repository.advertisingList. The binder inflates one row layout per item and hands each
 * AdvertisingInfo to the view holder, which writes the advertising name, formatted cost and office
 * into three text views.
 */
package br.com.lannelin.gamedevstoryhelp.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import br.com.lannelin.gamedevstoryhelp.R
import br.com.lannelin.gamedevstoryhelp.model.AdvertisingInfo
import br.com.lannelin.gamedevstoryhelp.repository.AdvertisingRepository
import com.ahamed.multiviewadapter.RecyclerAdapter
import com.ahamed.multiviewadapter.ItemBinder
import com.ahamed.multiviewadapter.ItemViewHolder
import com.ahamed.multiviewadapter.SimpleRecyclerAdapter
import com.github.salomonbrys.kodein.instance

class AdvertisingActivity : BaseActivity() {
    /**
     * Supplied by Kodein through the instance() delegate and read only inside the lazy adapter
     * below.
     */
    val repository: AdvertisingRepository by instance()
    /**
     * The list is set once, when the adapter is first requested, and this class never sets it
     * again.
     */
    override val adapter: RecyclerAdapter by lazy {
        val adapter = SimpleRecyclerAdapter<AdvertisingInfo, AdvertisingAdapter>(AdvertisingAdapter())
        adapter.setData(repository.advertisingList)
        adapter
    }

    class AdvertisingAdapter : ItemBinder<AdvertisingInfo, AdvertisingViewHolder>() {
        /**
         * Accepts only AdvertisingInfo, so the adapter sends every such item to this binder.
         */
        override fun canBindData(item: Any) = item is AdvertisingInfo

        override fun create(inflater: LayoutInflater, parent: ViewGroup): AdvertisingViewHolder {
            // Passing parent with attachToRoot false applies its layout params and leaves adding
            // the row to the RecyclerView.
            return AdvertisingViewHolder(inflater.inflate(R.layout.advertising_list_item, parent, false))
        }

        override fun bind(holder: AdvertisingViewHolder, item: AdvertisingInfo) {
            holder.bind(item)
        }
    }

    class AdvertisingViewHolder(itemView: View) : ItemViewHolder<AdvertisingInfo>(itemView) {
        fun bind(item: AdvertisingInfo) {
            itemView.findViewById<TextView>(R.id.tv_advertising).text = item.advertising
            // The cost value is inserted into the R.string.cost format resource rather than shown
            // raw.
            itemView.findViewById<TextView>(R.id.tv_cost).text = itemView.resources.getString(R.string.cost, item.cost)
            itemView.findViewById<TextView>(R.id.tv_office).text = item.office
        }
    }
}
