/*
 * Exposes the loader's timeline events, fetching them on first access and reusing that list on
 * every later read.
 */
package br.com.lannelin.gamedevstoryhelp.repository

import br.com.lannelin.gamedevstoryhelp.data.EventsJsonLoader
import br.com.lannelin.gamedevstoryhelp.model.TimelineEvent

/**
 * Repository for events data
 */
class EventRepository(provider: EventsJsonLoader) {
    private val eventsLazy = lazy { provider.events }
    val events: List<TimelineEvent>
        get() = eventsLazy.value
}
