/*
 * Parses the combinations raw resource into Combination objects through fromRaw, giving an empty
 * list on failure.
 */
package br.com.lannelin.gamedevstoryhelp.data

import android.content.res.Resources
import br.com.lannelin.gamedevstoryhelp.R
import br.com.lannelin.gamedevstoryhelp.model.Combination
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * Loads the combinations JSON resource and exposes [combinationsList].
 */
class CombinationsJsonLoader(private val moshi: Moshi, private val resources: Resources) : RawJsonSource {

    /**
     * Unlike the lazy properties of the other loaders, this getter re-reads and re-parses the
     * resource on every access and returns a new list each time.
     */
    val combinationsList: List<Combination>
        get() {
            val listMyData = Types.newParameterizedType(List::class.java, Combination::class.java)
            val adapter = moshi.adapter<List<Combination>>(listMyData)
            return fromRaw(R.raw.combinations, resources, adapter) ?: listOf()
        }
}
