/*
 * Shows a header's combination string in tv_combination; the header's genre and type are not
 * displayed.
 */
package br.com.lannelin.gamedevstoryhelp.adapter

import android.view.View
import android.widget.TextView
import br.com.lannelin.gamedevstoryhelp.R
import br.com.lannelin.gamedevstoryhelp.model.CombinationHeader
import com.ahamed.multiviewadapter.ItemViewHolder

class CombinationHeaderViewHolder(itemView: View) : ItemViewHolder<CombinationHeader>(itemView) {
    fun bind(item: CombinationHeader) {
        // The view is looked up again on every bind and not cached.
        val tvCombo = itemView.findViewById<TextView>(R.id.tv_combination)
        tvCombo.text = item.combination
    }
}
