/*
 * Sends search filters to Firebase Analytics as search events and ignores screen views. Only the
 * search path reaches Firebase, through the instance fetched once at construction.
 */
package br.com.lannelin.gamedevstoryhelp.analytics

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

class FirebaseTracker(context: Context): AnalyticsTracker {
    private val analytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(context)

    override fun trackScreen(activityName: String) {
        // Screen views are not reported
    }

    override fun trackSearch(filter: String) {
        // Filters of zero to two characters are dropped. For example, "ab" is skipped and "abc" is
        // logged with its text as the search term.
        if(filter.length > 2) {
            val bundle = Bundle()
            bundle.putString(FirebaseAnalytics.Param.SEARCH_TERM, filter)
            analytics.logEvent(FirebaseAnalytics.Event.SEARCH, bundle)
        }
    }
}
