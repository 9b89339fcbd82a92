/*
 * Declares the analytics events callers report: screen views and search filters.
 */
package br.com.lannelin.gamedevstoryhelp.analytics

interface AnalyticsTracker {
    fun trackScreen(activityName: String)
    fun trackSearch(filter: String)
}
