/*
 * Lists tip cards from TipRepository, which is resolved through a Kodein instance() delegate.
 * TipAdapter inflates tip_list_item rows and passes each TipCard to TipViewHolder, which writes
 * the title and tip text into the row. Both fields are overwritten on every bind, so recycled rows
 * never keep old text.
 */
package br.com.lannelin.gamedevstoryhelp.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import br.com.lannelin.gamedevstoryhelp.R
import br.com.lannelin.gamedevstoryhelp.model.TipCard
import br.com.lannelin.gamedevstoryhelp.repository.TipRepository
import com.ahamed.multiviewadapter.RecyclerAdapter
import com.ahamed.multiviewadapter.ItemBinder
import com.ahamed.multiviewadapter.ItemViewHolder
import com.ahamed.multiviewadapter.SimpleRecyclerAdapter
import com.github.salomonbrys.kodein.instance
import kotlinx.android.synthetic.main.tip_list_item.view.*

class TipActivity : BaseActivity() {
    private val repository: TipRepository by instance()
    // lazy defers repository.tips until adapter is first read, not during
    // construction.
    override val adapter: RecyclerAdapter by lazy { SimpleRecyclerAdapter(TipAdapter()).apply { setData(repository.tips) } }

    class TipViewHolder(itemView: View) : ItemViewHolder<TipCard>(itemView) {
        fun bind(item: TipCard) {
            itemView.tv_title.text = item.title
            itemView.tv_tip.text = item.tip
        }
    }

    class TipAdapter : ItemBinder<TipCard, TipViewHolder>() {
        override fun create(inflater: LayoutInflater, parent: ViewGroup): TipViewHolder {
            // The row is inflated without attaching so the RecyclerView can add it itself.
            val view = inflater.inflate(R.layout.tip_list_item, parent, false)
            return TipViewHolder(view)
        }

        override fun bind(holder: TipViewHolder, item: TipCard) {
            holder.bind(item)
        }

        /**
         * Returning true only for TipCard lets the adapter route those items to this binder.
         */
        override fun canBindData(item: Any): Boolean {
            return item is TipCard
        }
    }

}
