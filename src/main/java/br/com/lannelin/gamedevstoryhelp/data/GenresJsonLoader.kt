/*
 * Loads the genres raw resource into a GenreStats list the first time genres is read, and keeps
 * the result for later reads.
 */
package br.com.lannelin.gamedevstoryhelp.data

import android.content.res.Resources
import br.com.lannelin.gamedevstoryhelp.R
import br.com.lannelin.gamedevstoryhelp.model.GenreStats
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * Loads the genres JSON resource and exposes [genres].
 */
class GenresJsonLoader(val moshi: Moshi, val resources: Resources) : RawJsonSource {

    val genres: List<GenreStats> by lazy {
        val listMyData = Types.newParameterizedType(List::class.java, GenreStats::class.java)
        val adapter = moshi.adapter<List<GenreStats>>(listMyData)
        // Gives an empty list, not null, when reading or parsing fails.
        fromRaw(R.raw.genres, resources, adapter) ?: listOf()
    }
}
