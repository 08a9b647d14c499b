// Stand-in for the app store SDK's analytics sender (not served by Maven Central): there is no
// store app to take the events, so posting sends nothing.
package ru.rustore.sdk.analytics

import android.content.Context

object AnalyticsEventProvider {
    @JvmStatic
    fun postAnalyticsEvent(context: Context, packageName: String, event: AnalyticsEvent) = Unit
}
