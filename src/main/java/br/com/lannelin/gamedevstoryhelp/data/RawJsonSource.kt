/*
 * Lets implementing loaders read a raw resource as text and decode it with a given Moshi adapter,
 * yielding null on an IOException.
 */
package br.com.lannelin.gamedevstoryhelp.data

import android.content.res.Resources
import android.util.Log
import com.squareup.moshi.JsonAdapter
import java.io.IOException

interface RawJsonSource {

    fun <T> fromRaw(rawId: Int, resources: Resources, adapter: JsonAdapter<T>): T? {
        try {
            val json = readRawText(rawId, resources)
            return adapter.fromJson(json)
        } catch (e: IOException) {
            Log.d("JsonHelper", "Couldn't parse JSON " + rawId)
        }
        return null
    }

    /**
     * Reads the whole resource as UTF-8 text, and use closes the reader even when reading fails.
     */
    private fun readRawText(rawJsonId: Int, resources: Resources): String {
        resources.openRawResource(rawJsonId).bufferedReader().use { buff ->
            return buff.readText()
        }
    }
}
