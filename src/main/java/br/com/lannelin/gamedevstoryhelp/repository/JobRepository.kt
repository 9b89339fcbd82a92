/*
 * Exposes the loader's job requisites, fetching them on first access and reusing that list
 * afterward.
 */
package br.com.lannelin.gamedevstoryhelp.repository

import br.com.lannelin.gamedevstoryhelp.data.JobsJsonLoader
import br.com.lannelin.gamedevstoryhelp.model.JobRequisite

class JobRepository(provider: JobsJsonLoader) {
    private val jobsLazy = lazy { provider.jobs }
    val jobs: List<JobRequisite>
        get() = jobsLazy.value
}
