/*
 * Shows the home menu as a list in which each MenuOption supplies a title string, an icon and the
 * activity class it opens. The constant options list is handed to a SimpleRecyclerAdapter built
 * with OptionAdapter. OptionAdapter inflates each row and passes its item to OptionViewHolder,
 * which fills the row and starts the item's activity when the row is tapped. No options menu is
 * shown.
 */
package br.com.lannelin.gamedevstoryhelp.ui

import android.content.Intent
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import br.com.lannelin.gamedevstoryhelp.R
import br.com.lannelin.gamedevstoryhelp.model.MenuOption
import com.ahamed.multiviewadapter.RecyclerAdapter
import com.ahamed.multiviewadapter.ItemBinder
import com.ahamed.multiviewadapter.ItemViewHolder
import com.ahamed.multiviewadapter.SimpleRecyclerAdapter
import kotlinx.android.synthetic.main.option_list_item.view.*

class MainActivity : BaseActivity() {
    // List order is the on-screen order. This must be declared above adapter, because Kotlin runs
    // property initializers top to bottom and adapter reads it eagerly.
    private val options = listOf(
            MenuOption(R.string.events, R.drawable.important_dates, EventsActivity::class.java),
            MenuOption(R.string.genre_unlock, R.drawable.genre_unlock, GenreUnlockActivity::class.java),
            MenuOption(R.string.type_unlock, R.drawable.type_unlock, TypeUnlockActivity::class.java),
            MenuOption(R.string.combinations, R.drawable.combinations, CombinationsActivity::class.java),
            MenuOption(R.string.job_requisites, R.drawable.job_unlock, JobRequisitesActivity::class.java),
            MenuOption(R.string.training_methods, R.drawable.training, TrainingActivity::class.java),
            MenuOption(R.string.consoles, R.drawable.console_unlock, ConsolesActivity::class.java),
            MenuOption(R.string.office_levels, R.drawable.office_levels, OfficeLevelsActivity::class.java),
            MenuOption(R.string.advertising, R.drawable.advertising, AdvertisingActivity::class.java),
            MenuOption(R.string.items, R.drawable.items, ItemActivity::class.java),
            MenuOption(R.string.tips, R.drawable.tips, TipActivity::class.java)

    )

    // Built eagerly during construction, unlike the lazy adapters of the other screens, because
    // its data is the local constant list.
    override val adapter: RecyclerAdapter = SimpleRecyclerAdapter(OptionAdapter()).apply { setData(options) }

    // Returning false keeps Android from showing an options menu on this screen.
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        return false
    }

    class OptionAdapter : ItemBinder<MenuOption, OptionViewHolder>() {
        override fun create(inflater: LayoutInflater, parent: ViewGroup): OptionViewHolder {
            // attachToRoot is false so the RecyclerView attaches the row itself, while parent
            // still supplies the layout params.
            val view = inflater.inflate(R.layout.option_list_item, parent, false)
            return OptionViewHolder(view)
        }

        override fun bind(holder: OptionViewHolder, item: MenuOption) {
            holder.bind(item)
        }

        override fun canBindData(item: Any): Boolean {
            return item is MenuOption
        }
    }

    class OptionViewHolder(itemView: View) : ItemViewHolder<MenuOption>(itemView) {
        fun bind(item: MenuOption) {
            itemView.iv_option.setImageResource(item.icon)
            itemView.tv_option.setText(item.option)
            // The listener is replaced on every bind, so a recycled row always opens the activity
            // of the item currently bound to it.
            itemView.setOnClickListener { itemView.context.startActivity(Intent(itemView.context, item.activity)) }
        }
    }

}
