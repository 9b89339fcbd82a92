/*
 * Reads the events raw resource once into a TimelineEvent list, or an empty list when fromRaw
 * returns null.
 */
package br.com.lannelin.gamedevstoryhelp.data

import android.content.res.Resources
import br.com.lannelin.gamedevstoryhelp.R
import br.com.lannelin.gamedevstoryhelp.model.TimelineEvent
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * Loads the events JSON resource and exposes [events].
 */
class EventsJsonLoader(val moshi: Moshi, val resources: Resources) : RawJsonSource {

    val events: List<TimelineEvent> by lazy {
        // Builds the runtime type List<TimelineEvent>, because generic erasure hides the element
        // type from Moshi.
        val listMyData = Types.newParameterizedType(List::class.java, TimelineEvent::class.java)
        val adapter = moshi.adapter<List<TimelineEvent>>(listMyData)
        fromRaw(R.raw.events, resources, adapter) ?: listOf()
    }
}
