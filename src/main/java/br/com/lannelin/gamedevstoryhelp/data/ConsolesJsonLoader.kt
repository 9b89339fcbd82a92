/*
 * Turns the consoles raw resource into a cached list of ConsoleInfo, using fromRaw and an empty
 * list when nothing could be parsed.
 */
package br.com.lannelin.gamedevstoryhelp.data

import android.content.res.Resources
import br.com.lannelin.gamedevstoryhelp.R
import br.com.lannelin.gamedevstoryhelp.model.ConsoleInfo
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class ConsolesJsonLoader(val moshi: Moshi, val resources: Resources) : RawJsonSource {

    val consoles: List<ConsoleInfo> by lazy {
        val listMyData = Types.newParameterizedType(List::class.java, ConsoleInfo::class.java)
        val adapter = moshi.adapter<List<ConsoleInfo>>(listMyData)
        // A null result, from an IOException or a JSON null, becomes an empty list.
        fromRaw(R.raw.consoles, resources, adapter) ?: listOf()
    }
}
