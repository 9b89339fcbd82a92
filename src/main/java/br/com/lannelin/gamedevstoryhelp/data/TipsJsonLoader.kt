/*
 * Parses the tips raw resource once into a TipCard list, using fromRaw and an empty list when it
 * returns null.
 */
package br.com.lannelin.gamedevstoryhelp.data

import android.content.res.Resources
import br.com.lannelin.gamedevstoryhelp.R
import br.com.lannelin.gamedevstoryhelp.model.TipCard
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * Loads the tips JSON resource and exposes [tips].
 */
class TipsJsonLoader(val moshi: Moshi, val resources: Resources) : RawJsonSource {

    val tips: List<TipCard> by lazy {
        val listMyData = Types.newParameterizedType(List::class.java, TipCard::class.java)
        // The adapter reads the whole JSON array as List<TipCard>.
        val adapter = moshi.adapter<List<TipCard>>(listMyData)
        fromRaw(R.raw.tips, resources, adapter) ?: listOf()
    }
}
