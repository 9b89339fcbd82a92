/*
 * Parses the advertising raw resource into a list of AdvertisingInfo once, through the shared
 * fromRaw helper, and falls back to an empty list when reading or parsing fails.
 */
package br.com.lannelin.gamedevstoryhelp.data

import android.content.res.Resources
import br.com.lannelin.gamedevstoryhelp.R
import br.com.lannelin.gamedevstoryhelp.model.AdvertisingInfo
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * Loads the advertising JSON resource and exposes [advertisingList].
 */
class AdvertisingJsonLoader(val moshi: Moshi, val resources: Resources) : RawJsonSource {

    /**
     * Computed on first access and cached after that.
     */
    val advertisingList: List<AdvertisingInfo> by lazy {
        val listMyData = Types.newParameterizedType(List::class.java, AdvertisingInfo::class.java)
        val adapter = moshi.adapter<List<AdvertisingInfo>>(listMyData)
        fromRaw(R.raw.advertising, resources, adapter) ?: listOf()
    }
}
