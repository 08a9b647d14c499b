/*
 * Posts a fixed analytics event, tagged with the host context's package name, each time the action
 * is invoked.
 */
package ru.rustore.sdk.appupdate

import ru.rustore.sdk.analytics.AnalyticsEventProvider

class AnalyticsEventAction(private val host: AppUpdateHost, private val event: AppUpdateAnalyticsEvent) :
    (() -> Unit) {
    override fun invoke() {
        host.context.let { AnalyticsEventProvider.postAnalyticsEvent(it, it.packageName, event) }
    }
}
