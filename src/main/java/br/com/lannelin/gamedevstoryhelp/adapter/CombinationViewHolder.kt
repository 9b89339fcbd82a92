/*
 * Fills a row's tv_genre and tv_type from its Combination; the combination field is not shown in
 * this row.
 */
package br.com.lannelin.gamedevstoryhelp.adapter

import android.view.View
import android.widget.TextView
import br.com.lannelin.gamedevstoryhelp.R
import br.com.lannelin.gamedevstoryhelp.model.Combination
import com.ahamed.multiviewadapter.ItemViewHolder

class CombinationViewHolder(itemView: View) : ItemViewHolder<Combination>(itemView) {
    fun bind(item: Combination) {
        // Each lookup runs per bind; if an id is missing from the layout, findViewById gives null
        // and the assignment throws.
        val tvGenre = itemView.findViewById<TextView>(R.id.tv_genre)
        tvGenre.text = item.genre
        val tvType = itemView.findViewById<TextView>(R.id.tv_type)
        tvType.text = item.type
    }
}
