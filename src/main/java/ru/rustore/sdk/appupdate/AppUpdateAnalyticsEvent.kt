/*
 * Holds one analytics event's name and its key-value data as a data class, so equality and copies
 * come from those two values.
 */
package ru.rustore.sdk.appupdate

import ru.rustore.sdk.analytics.AnalyticsEvent

data class AppUpdateAnalyticsEvent (
    override val eventName: String,
    override val eventData: Map<String, Any?>,
) : AnalyticsEvent()
