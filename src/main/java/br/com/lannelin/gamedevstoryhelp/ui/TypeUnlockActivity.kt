/*
 * Lists GameProfile entries from TypeViewModel, showing each type's job and popularity plus the
 * optional level and training values. Observed LiveData replaces the adapter's items, and
 * TypeUnlockAdapter creates and binds the TypeUnlockViewHolder rows.
 */
package br.com.lannelin.gamedevstoryhelp.ui

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import br.com.lannelin.gamedevstoryhelp.R
import br.com.lannelin.gamedevstoryhelp.model.GameProfile
import br.com.lannelin.gamedevstoryhelp.viewmodel.TypeViewModel
import com.ahamed.multiviewadapter.ItemBinder
import com.ahamed.multiviewadapter.ItemViewHolder
import com.ahamed.multiviewadapter.SimpleRecyclerAdapter
import kotlinx.android.synthetic.main.type_list_item.view.*

class TypeUnlockActivity : BaseListActivity() {
    override val adapter = SimpleRecyclerAdapter<GameProfile, TypeUnlockAdapter>(TypeUnlockAdapter())

    // Fetched lazily through the Kodein-backed factory, so the first access in loadItems or in the
    // menu creates the ViewModel or reuses the existing one.
    override val model: TypeViewModel by lazy {
        ViewModelProviders
                .of(this, TypeViewModel.Factory(kodein)).get(TypeViewModel::class.java)
    }

    override fun loadItems() {
        model.items.observe(this, Observer {
            // A null emission clears the list instead of leaving stale rows.
            adapter.setData(it ?: listOf())
        })
    }

    class TypeUnlockAdapter : ItemBinder<GameProfile, TypeUnlockViewHolder>() {

        override fun canBindData(item: Any) = item is GameProfile

        override fun create(inflater: LayoutInflater, parent: ViewGroup)
                = TypeUnlockViewHolder(inflater.inflate(R.layout.type_list_item, parent, false))

        override fun bind(holder: TypeUnlockViewHolder, item: GameProfile)
                = holder.bind(item)
    }

    class TypeUnlockViewHolder(itemView: View) : ItemViewHolder<GameProfile>(itemView) {

        fun bind(item: GameProfile) {
            itemView.tv_type.text = item.type
            itemView.tv_job.text = item.job
            itemView.tv_popularity.text = itemView.resources.getString(R.string.popularity, item.popularity)
            // A blank level hides the line entirely. A non-blank level must set VISIBLE again,
            // because rows are recycled and may still be hidden from an earlier item.
            if (item.level.isBlank()) itemView.tv_level.visibility = View.GONE
            else {
                itemView.tv_level.visibility = View.VISIBLE
                itemView.tv_level.text = itemView.resources.getString(R.string.level, item.level)
            }
            // Training follows the same rule: an empty training string leaves only type, job,
            // popularity and possibly level visible.
            if (item.training.isBlank()) itemView.tv_training.visibility = View.GONE
            else {
                itemView.tv_training.visibility = View.VISIBLE
                itemView.tv_training.text = itemView.resources.getString(R.string.training, item.training)
            }
        }
    }
}
