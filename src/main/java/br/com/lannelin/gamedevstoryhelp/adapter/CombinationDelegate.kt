/*
 * Binds plain Combination rows. It inflates combination_list_item without attaching it to the
 * parent, and CombinationViewHolder then fills in genre and type.
 */
package br.com.lannelin.gamedevstoryhelp.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import br.com.lannelin.gamedevstoryhelp.R
import br.com.lannelin.gamedevstoryhelp.model.Combination
import com.ahamed.multiviewadapter.ItemBinder

class CombinationDelegate : ItemBinder<Combination, CombinationViewHolder>() {
    override fun bind(holder: CombinationViewHolder, item: Combination) {
        holder.bind(item)
    }

    override fun create(inflater: LayoutInflater, parent: ViewGroup): CombinationViewHolder {
        val view = inflater.inflate(R.layout.combination_list_item, parent, false)
        return CombinationViewHolder(view)
    }

    /**
     * Also true for CombinationHeader, since it extends Combination.
     */
    override fun canBindData(item: Any): Boolean {
        return item is Combination
    }
}
