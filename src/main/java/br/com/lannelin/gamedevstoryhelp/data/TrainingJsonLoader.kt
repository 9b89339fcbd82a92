/*
 * Reads the training raw resource into a StudioStats list the first time trainingList is read and
 * caches it, with an empty list on failure.
 */
package br.com.lannelin.gamedevstoryhelp.data

import android.content.res.Resources
import br.com.lannelin.gamedevstoryhelp.R
import br.com.lannelin.gamedevstoryhelp.model.StudioStats
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * Loads the training JSON resource and exposes [trainingList].
 */
class TrainingJsonLoader(val moshi: Moshi, val resources: Resources) : RawJsonSource {

    val trainingList: List<StudioStats> by lazy {
        val listMyData = Types.newParameterizedType(List::class.java, StudioStats::class.java)
        val adapter = moshi.adapter<List<StudioStats>>(listMyData)
        // A null result from fromRaw gives an empty list.
        fromRaw(R.raw.training, resources, adapter) ?: listOf()
    }
}
