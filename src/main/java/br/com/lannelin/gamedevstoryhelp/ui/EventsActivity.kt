/*
 * Lists timeline events as rows of date and event text. A repository injected through Kodein
 * supplies the events, which are handed to a single-type adapter the first time the adapter
 * property is read. EventItemDelegate inflates event_list_item rows and forwards each event to
 * EventViewHolder, which writes both fields into the row's two TextViews.
 */
package br.com.lannelin.gamedevstoryhelp.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import br.com.lannelin.gamedevstoryhelp.R
import br.com.lannelin.gamedevstoryhelp.model.TimelineEvent
import br.com.lannelin.gamedevstoryhelp.repository.EventRepository
import com.ahamed.multiviewadapter.ItemBinder
import com.ahamed.multiviewadapter.ItemViewHolder
import com.ahamed.multiviewadapter.RecyclerAdapter
import com.ahamed.multiviewadapter.SimpleRecyclerAdapter
import com.github.salomonbrys.kodein.instance

class EventsActivity : BaseActivity() {

	private val repository: EventRepository by kodein.instance()

	/**
	 * Built lazily, so the repository is read only when the adapter is first accessed, not when
	 * the activity is constructed.
	 */
	override val adapter: RecyclerAdapter by lazy {
		SimpleRecyclerAdapter<TimelineEvent, EventItemDelegate>(EventItemDelegate())
				.apply { setData(repository.events) }
	}

	class EventItemDelegate : ItemBinder<TimelineEvent, EventViewHolder>() {

		override fun canBindData(item: Any) = item is TimelineEvent

		override fun create(inflater: LayoutInflater, parent: ViewGroup)
				= EventViewHolder(inflater.inflate(R.layout.event_list_item, parent, false))

		override fun bind(holder: EventViewHolder, item: TimelineEvent)
				= holder.bind(item)
	}

	class EventViewHolder(itemView: View) : ItemViewHolder<TimelineEvent>(itemView) {

		fun bind(item: TimelineEvent) {

			itemView.findViewById<TextView>(R.id.tv_date).text = item.date
			itemView.findViewById<TextView>(R.id.tv_event).text = item.event
		}
	}
}
