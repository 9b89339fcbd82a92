package br.com.lannelin.gamedevstoryhelp.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import br.com.lannelin.gamedevstoryhelp.R
import br.com.lannelin.gamedevstoryhelp.model.TipCard
import br.com.lannelin.gamedevstoryhelp.repository.TipRepository
import com.ahamed.multiviewadapter.RecyclerAdapter
import com.ahamed.multiviewadapter.g
import com.ahamed.multiviewadapter.i
import com.ahamed.multiviewadapter.l
import com.github.salomonbrys.kodein.instance
import kotlinx.android.synthetic.main.tip_list_item.view.*

class TipActivity : BaseActivity() {
    private val repository: TipRepository by instance()
    // lazy defers repository.getAll() until recyclerAdapter is first read, not during
    // construction.
    private val adapter by lazy { l(TipAdapter()).apply { a(repository.getAll()) } }

    override val recyclerAdapter: RecyclerAdapter
        get() = adapter

    class TipViewHolder(itemView: View) : i<TipCard>(itemView) {
        /**
         * Both texts are set on every bind, so a recycled row never keeps an earlier tip.
         */
        fun bind(item: TipCard) {
            itemView.tv_title.text = item.title
            itemView.tv_tip.text = item.tip
        }
    }

    class TipAdapter : g<TipCard, TipViewHolder>() {
        override fun b(inflater: LayoutInflater, parent: ViewGroup): TipViewHolder {
            val view = inflater.inflate(R.layout.tip_list_item, parent, false)
            return TipViewHolder(view)
        }

        override fun a(holder: TipViewHolder, item: TipCard) {
            holder.bind(item)
        }

        /**
         * True only for TipCard instances.
         */
        override fun a(item: Any): Boolean {
            return item is TipCard
        }
    }

}
