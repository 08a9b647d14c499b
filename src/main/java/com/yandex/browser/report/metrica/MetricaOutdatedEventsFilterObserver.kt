/*
 * Copies each new config into the shared filter: the whitelist is stored as given, and the
 * outdated flag is recomputed from the day count and the blacklist.
 */
package com.yandex.browser.report.metrica

import java.util.HashSet
import java.util.concurrent.TimeUnit

/**
 * Class is responsible for observing configs and updating [MetricaOutdatedEventsFilter] state
 */
internal class MetricaOutdatedEventsFilterObserver(
    private val filter: MetricaOutdatedEventsFilter,
) : `MetricaReportingConfigsManager$Observer` {

    override fun newConfigAvailable(
        whiteList: HashSet<String>?,
        blackList: HashSet<String>?,
        daysEventsAreOutdated: Long,
    ) {
        filter.whitelistedEvents = whiteList

        val allowedEvents = blackList?.contains("25.12.7") ?: false

        // Outdated needs a positive day count and the current time past the fixed base plus that
        // many days; zero or negative days never mark it outdated.
        filter.isOutdated = daysEventsAreOutdated > 0
                && System.currentTimeMillis() > 1770928098977L + TimeUnit.DAYS.toMillis(daysEventsAreOutdated)
                && allowedEvents.not()
    }
}
