/*
 * Parses the items raw resource into an ItemInfo list the first time items is read, and later
 * reads reuse it.
 */
package br.com.lannelin.gamedevstoryhelp.data

import android.content.res.Resources
import br.com.lannelin.gamedevstoryhelp.R
import br.com.lannelin.gamedevstoryhelp.model.ItemInfo
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * Loads the items JSON resource and exposes [items].
 */
class ItemsJsonLoader(val moshi: Moshi, val resources: Resources) : RawJsonSource {

    val items: List<ItemInfo> by lazy {
        val listMyData = Types.newParameterizedType(List::class.java, ItemInfo::class.java)
        // The adapter decodes a JSON array whose elements map to ItemInfo.
        val adapter = moshi.adapter<List<ItemInfo>>(listMyData)
        fromRaw(R.raw.items, resources, adapter) ?: listOf()
    }
}
