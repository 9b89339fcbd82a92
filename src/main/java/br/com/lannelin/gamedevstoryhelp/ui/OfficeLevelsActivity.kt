/*
 * Lists office upgrade levels taken from OfficeRepository, which is resolved through a Kodein
 * instance() delegate. OfficeLevelAdapter inflates office_list_item rows and leaves the filling of
 * each one to OfficeLevelViewHolder. The holder always shows level and capacity, and shows the
 * upgrade cost and requirement lines only when those strings are not blank.
 */
package br.com.lannelin.gamedevstoryhelp.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import br.com.lannelin.gamedevstoryhelp.R
import br.com.lannelin.gamedevstoryhelp.model.UpgradeInfo
import br.com.lannelin.gamedevstoryhelp.repository.OfficeRepository
import com.ahamed.multiviewadapter.RecyclerAdapter
import com.ahamed.multiviewadapter.ItemBinder
import com.ahamed.multiviewadapter.ItemViewHolder
import com.ahamed.multiviewadapter.SimpleRecyclerAdapter
import com.github.salomonbrys.kodein.instance
import kotlinx.android.synthetic.main.office_list_item.view.*

class OfficeLevelsActivity : BaseActivity() {
    private val repository: OfficeRepository by instance()
    // lazy defers repository.offices until adapter is first read, not while the activity
    // is being constructed.
    override val adapter: RecyclerAdapter by lazy { SimpleRecyclerAdapter(OfficeLevelAdapter()).apply { setData(repository.offices) } }

    class OfficeLevelViewHolder(itemView: View) : ItemViewHolder<UpgradeInfo>(itemView) {
        fun bind(item: UpgradeInfo) {
            itemView.tv_level.text = item.level
            // Capacity is passed as a format argument to the capacity string resource.
            itemView.tv_capacity.text = itemView.resources.getString(R.string.capacity, item.capacity)
            // isBlank is true for empty or whitespace-only text, so such a cost hides the line
            // instead of showing the label with nothing after it.
            if (item.cost_to_upgrade.isBlank()) {
                itemView.tv_upgrade_cost.visibility = View.GONE
            } else {
                // VISIBLE must be set again explicitly because rows are recycled. A row last bound
                // to a level without a cost would otherwise stay GONE.
                itemView.tv_upgrade_cost.visibility = View.VISIBLE
                itemView.tv_upgrade_cost.text = itemView.resources.getString(R.string.upgrade_cost, item.cost_to_upgrade)
            }
            // Uses the same rule as the cost but is applied on its own, so a row may show either
            // line, both or neither.
            if (item.upgrade_req.isBlank()) {
                itemView.tv_upgrade_req.visibility = View.GONE
            } else {
                itemView.tv_upgrade_req.visibility = View.VISIBLE
                itemView.tv_upgrade_req.text = itemView.resources.getString(R.string.upgrade_req, item.upgrade_req)
            }
        }
    }

    class OfficeLevelAdapter : ItemBinder<UpgradeInfo, OfficeLevelViewHolder>() {
        override fun create(inflater: LayoutInflater, parent: ViewGroup): OfficeLevelViewHolder {
            val view = inflater.inflate(R.layout.office_list_item, parent, false)
            return OfficeLevelViewHolder(view)
        }

        override fun bind(holder: OfficeLevelViewHolder, item: UpgradeInfo) {
            holder.bind(item)
        }

        override fun canBindData(item: Any): Boolean {
            return item is UpgradeInfo
        }
    }

}
