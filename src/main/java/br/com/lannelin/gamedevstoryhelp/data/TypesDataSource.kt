/*
 * Parses the raw types resource into GameProfile objects with Moshi on the first read of types,
 * then keeps that list; if fromRaw returns null, the list is empty.
 */
package br.com.lannelin.gamedevstoryhelp.data

import android.content.res.Resources
import br.com.lannelin.gamedevstoryhelp.R
import br.com.lannelin.gamedevstoryhelp.model.GameProfile
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * Loads game types from the raw types resource, falling back to an empty list.
 */
class TypesDataSource(
    val moshi: Moshi,
    val resources: Resources
) : RawJsonSource {

    private val typesLazy: Lazy<List<GameProfile>> = lazy {
        // A parameterized List<GameProfile> type is built because List::class alone would not tell
        // Moshi the element type.
        val type = Types.newParameterizedType(List::class.java, GameProfile::class.java)
        val adapter: JsonAdapter<List<GameProfile>> = moshi.adapter(type)
        fromRaw(R.raw.types, resources, adapter) ?: emptyList()
    }

    val types: List<GameProfile>
        get() = typesLazy.value
}
