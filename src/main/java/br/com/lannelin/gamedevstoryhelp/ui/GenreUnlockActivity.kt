/*
 * Shows genre statistics in a list fed by a ViewModel rather than by a repository. The adapter
 * starts empty, and loadItems subscribes to the ViewModel's LiveData with the activity as
 * lifecycle owner, so each emitted list replaces the adapter's data. GenreItemDelegate inflates
 * genre_list_item rows, and GenreViewHolder fills in genre, job, formatted popularity and an
 * optional level.
 */
package br.com.lannelin.gamedevstoryhelp.ui

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import br.com.lannelin.gamedevstoryhelp.R
import br.com.lannelin.gamedevstoryhelp.model.GenreStats
import br.com.lannelin.gamedevstoryhelp.viewmodel.GenreViewModel
import com.ahamed.multiviewadapter.ItemBinder
import com.ahamed.multiviewadapter.ItemViewHolder
import com.ahamed.multiviewadapter.SimpleRecyclerAdapter

class GenreUnlockActivity : BaseListActivity() {

	/**
	 * Created empty. Rows arrive only through loadItems.
	 */
	override val adapter = SimpleRecyclerAdapter<GenreStats, GenreItemDelegate>(GenreItemDelegate())

	/**
	 * The factory hands kodein to the ViewModel, and the ViewModelProviders lookup returns the
	 * same instance across configuration changes.
	 */
	override val model: GenreViewModel by lazy {
		ViewModelProviders
				.of(this, GenreViewModel.Factory(kodein))[GenreViewModel::class.java]
	}

	override fun loadItems() {
		model.items.observe(this, Observer<List<GenreStats>> {
			// A null emission clears the list rather than leaving old rows on screen.
			adapter.setData(it ?: emptyList())
		})
	}

	class GenreItemDelegate : ItemBinder<GenreStats, GenreViewHolder>() {

		override fun canBindData(item: Any) = item is GenreStats

		override fun create(inflater: LayoutInflater, parent: ViewGroup) =
				GenreViewHolder(inflater.inflate(R.layout.genre_list_item, parent, false))

		override fun bind(holder: GenreViewHolder, item: GenreStats) = holder.bind(item)
	}

	class GenreViewHolder(itemView: View) : ItemViewHolder<GenreStats>(itemView) {

		fun bind(item: GenreStats) {

			itemView.findViewById<TextView>(R.id.tv_genre).text = item.genre
			itemView.findViewById<TextView>(R.id.tv_job).text = item.job
			itemView.findViewById<TextView>(R.id.tv_popularity).text =
					itemView.resources.getString(R.string.popularity, item.popularity)

			// Rows are recycled, so both branches set visibility; without VISIBLE here, a row
			// reused after a blank level would stay hidden. A level of "  " counts as blank.
			if (item.level.isBlank()) {
				itemView.findViewById<TextView>(R.id.tv_level).visibility = View.GONE
			} else {
				itemView.findViewById<TextView>(R.id.tv_level).visibility = View.VISIBLE
				itemView.findViewById<TextView>(R.id.tv_level).text =
						itemView.resources.getString(R.string.level, item.level)
			}
		}
	}
}
