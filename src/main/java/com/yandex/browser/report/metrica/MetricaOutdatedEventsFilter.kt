/*
 * Lets every event through until the filter is marked outdated; after that only whitelisted events
 * pass, or all of them if no whitelist is set.
 */
package com.yandex.browser.report.metrica

internal class MetricaOutdatedEventsFilter : MetricaEventsFilter {
    var whitelistedEvents: Set<String>? = null

    var isOutdated = false

    override fun shouldLogEvent(event: String): Boolean = when {
        !isOutdated -> true
        else -> whitelistedEvents?.contains(event) ?: true
    }
}
