/*
 * Stand-in for the exposed types of com.brandongogetap:stickyheaders, which no reachable registry
 * serves; written from this app's callers.
 */
package com.brandongogetap.stickyheaders.exposed

/** Marks an adapter item as a header that sticks to the top of the list. */
interface StickyHeader

/** Hands the layout manager the adapter's items, so it can tell which positions are headers. */
interface StickyHeaderHandler {
    fun getAdapterData(): List<*>
}
