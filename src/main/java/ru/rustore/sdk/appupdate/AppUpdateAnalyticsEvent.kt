package ru.rustore.sdk.appupdate

import okhttp3.`Headers$Companion`

/**
 * As a data class, two events with the same name and data map compare equal.
 */
data class AppUpdateAnalyticsEvent (
    override val eventName: String,
    override val eventData: Map<String, Any?>,
) : `Headers$Companion`()
