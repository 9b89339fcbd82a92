/*
 * Decodes the jobs raw resource into a JobRequisite list lazily and only once, with an empty list
 * when fromRaw yields null.
 */
package br.com.lannelin.gamedevstoryhelp.data

import android.content.res.Resources
import br.com.lannelin.gamedevstoryhelp.R
import br.com.lannelin.gamedevstoryhelp.model.JobRequisite
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * Loads the jobs JSON resource and exposes [jobs].
 */
class JobsJsonLoader(val moshi: Moshi, val resources: Resources) : RawJsonSource {

    /**
     * The default lazy mode is synchronized, so concurrent first reads parse the file only once.
     */
    val jobs: List<JobRequisite> by lazy {
        val listMyData = Types.newParameterizedType(List::class.java, JobRequisite::class.java)
        val adapter = moshi.adapter<List<JobRequisite>>(listMyData)
        fromRaw(R.raw.jobs, resources, adapter) ?: listOf()
    }
}
