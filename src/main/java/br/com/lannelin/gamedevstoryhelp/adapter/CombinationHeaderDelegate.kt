/*
 * Binds the sticky section header rows. It inflates combination_header_list_item with attachToRoot
 * false, so the RecyclerView adds the view itself, and CombinationHeaderViewHolder shows the text.
 */
package br.com.lannelin.gamedevstoryhelp.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import br.com.lannelin.gamedevstoryhelp.R
import br.com.lannelin.gamedevstoryhelp.model.CombinationHeader
import com.ahamed.multiviewadapter.ItemBinder

class CombinationHeaderDelegate : ItemBinder<CombinationHeader, CombinationHeaderViewHolder>() {
    override fun bind(holder: CombinationHeaderViewHolder, item: CombinationHeader) {
        holder.bind(item)
    }

    override fun create(inflater: LayoutInflater, parent: ViewGroup): CombinationHeaderViewHolder {
        val view = inflater.inflate(R.layout.combination_header_list_item, parent, false)
        return CombinationHeaderViewHolder(view)
    }

    /**
     * Only header items match here; plain Combination rows go to CombinationDelegate.
     */
    override fun canBindData(item: Any): Boolean {
        return item is CombinationHeader
    }
}
