// Stand-in for the app store SDK's metrics event (not served by Maven Central): a named event with
// its data, stamped with the time it was made.
package ru.rustore.sdk.metrics

data class MetricsEvent(
    @JvmField val eventName: String,
    @JvmField val eventData: Map<String, Any?>,
    @JvmField val eventTime: Long = System.currentTimeMillis(),
)
