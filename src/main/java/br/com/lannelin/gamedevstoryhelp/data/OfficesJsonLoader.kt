/*
 * Decodes the offices raw resource into a cached UpgradeInfo list through fromRaw, falling back to
 * an empty list.
 */
package br.com.lannelin.gamedevstoryhelp.data

import android.content.res.Resources
import br.com.lannelin.gamedevstoryhelp.R
import br.com.lannelin.gamedevstoryhelp.model.UpgradeInfo
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * Loads the offices JSON resource and exposes [offices].
 */
class OfficesJsonLoader(val moshi: Moshi, val resources: Resources) : RawJsonSource {

    val offices: List<UpgradeInfo> by lazy {
        val listMyData = Types.newParameterizedType(List::class.java, UpgradeInfo::class.java)
        val adapter = moshi.adapter<List<UpgradeInfo>>(listMyData)
        // R.raw.offices must hold a JSON array, and a null result from fromRaw becomes an empty
        // list.
        fromRaw(R.raw.offices, resources, adapter) ?: listOf()
    }
}
