/*
 * Lists items with their descriptions. The Kodein-injected repository supplies the items once,
 * when the lazily built adapter is first read. ItemDelegate inflates item_list_item rows and hands
 * each item to the nested ItemViewHolder, which writes the item name and info into two TextViews.
 */
package br.com.lannelin.gamedevstoryhelp.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import br.com.lannelin.gamedevstoryhelp.R
import br.com.lannelin.gamedevstoryhelp.model.ItemInfo
import br.com.lannelin.gamedevstoryhelp.repository.ItemRepository
import com.ahamed.multiviewadapter.ItemBinder
import com.ahamed.multiviewadapter.ItemViewHolder
import com.ahamed.multiviewadapter.RecyclerAdapter
import com.ahamed.multiviewadapter.SimpleRecyclerAdapter
import com.github.salomonbrys.kodein.instance

class ItemActivity : BaseActivity() {

	private val repository: ItemRepository by kodein.instance()

	/**
	 * Lazy, so the repository is read only when the adapter is first accessed.
	 */
	override val adapter: RecyclerAdapter by lazy {
		SimpleRecyclerAdapter<ItemInfo, ItemDelegate>(ItemDelegate())
				.apply { setData(repository.items) }
	}

	class ItemDelegate : ItemBinder<ItemInfo, ItemViewHolder>() {

		override fun canBindData(item: Any) = item is ItemInfo

		override fun create(inflater: LayoutInflater, parent: ViewGroup) =
				ItemViewHolder(inflater.inflate(R.layout.item_list_item, parent, false))

		override fun bind(holder: ItemViewHolder, item: ItemInfo) = holder.bind(item)
	}

	/**
	 * This nested class shadows the imported library ItemViewHolder, so the base class is named in
	 * full. Inside ItemDelegate, the short name means this nested class.
	 */
	class ItemViewHolder(itemView: View) : com.ahamed.multiviewadapter.ItemViewHolder<ItemInfo>(itemView) {

		/**
		 * Both TextViews are looked up again on every bind rather than cached in the holder.
		 */
		fun bind(item: ItemInfo) {

			itemView.findViewById<TextView>(R.id.tv_item).text = item.item
			itemView.findViewById<TextView>(R.id.tv_info).text = item.info
		}
	}
}
