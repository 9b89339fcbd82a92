/*
 * Lists jobs alongside their requisites. A Kodein-injected repository provides the jobs, which are
 * loaded into a single-type adapter when the lazy adapter property is first read.
 * JobRequisiteDelegate inflates job_list_item rows, and JobRequisiteViewHolder copies each entry's
 * job and requisite text into the row's two TextViews.
 */
package br.com.lannelin.gamedevstoryhelp.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import br.com.lannelin.gamedevstoryhelp.R
import br.com.lannelin.gamedevstoryhelp.model.JobRequisite
import br.com.lannelin.gamedevstoryhelp.repository.JobRepository
import com.ahamed.multiviewadapter.ItemBinder
import com.ahamed.multiviewadapter.ItemViewHolder
import com.ahamed.multiviewadapter.RecyclerAdapter
import com.ahamed.multiviewadapter.SimpleRecyclerAdapter
import com.github.salomonbrys.kodein.instance

class JobRequisitesActivity : BaseActivity() {

	private val repository: JobRepository by kodein.instance()

	/**
	 * Evaluated once, on first access, so the repository's job list is read at that moment.
	 */
	override val adapter: RecyclerAdapter by lazy {
		SimpleRecyclerAdapter<JobRequisite, JobRequisiteDelegate>(JobRequisiteDelegate())
				.apply { setData(repository.jobs) }
	}

	class JobRequisiteDelegate : ItemBinder<JobRequisite, JobRequisiteViewHolder>() {

		override fun canBindData(item: Any) = item is JobRequisite

		override fun create(inflater: LayoutInflater, parent: ViewGroup) =
				JobRequisiteViewHolder(inflater.inflate(R.layout.job_list_item, parent, false))

		override fun bind(holder: JobRequisiteViewHolder, item: JobRequisite) = holder.bind(item)
	}

	class JobRequisiteViewHolder(itemView: View) : ItemViewHolder<JobRequisite>(itemView) {

		/**
		 * Both fields are overwritten on every bind, so a recycled row never keeps a previous
		 * job's text.
		 */
		fun bind(item: JobRequisite) {

			itemView.findViewById<TextView>(R.id.tv_job).text = item.job
			itemView.findViewById<TextView>(R.id.tv_req).text = item.requisite
		}
	}
}
