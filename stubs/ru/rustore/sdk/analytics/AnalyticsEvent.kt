// Stand-in for the app store SDK's analytics (not served by Maven Central): an event's name and data.
package ru.rustore.sdk.analytics

abstract class AnalyticsEvent {
    abstract val eventName: String
    abstract val eventData: Map<String, Any?>
}
