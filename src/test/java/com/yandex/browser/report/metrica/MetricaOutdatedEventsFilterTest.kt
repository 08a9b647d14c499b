/*
 * Checks the combined event filter. The observer passes each new config to
 * MetricaOutdatedEventsFilter, and the combined filter is built from a list that also blacklists
 * tab.closed. The tests expect an event to be logged only when both filters allow it.
 */
package com.yandex.browser.report.metrica

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class MetricaOutdatedEventsFilterTest {

    private val outdated = MetricaOutdatedEventsFilter()
    private val observer = MetricaOutdatedEventsFilterObserver(outdated)
    private val filter = `MetricaEventsFilterFactory$createEventsFilter$1`(
        arrayListOf(MetricaBlacklistedEventsFilter(hashSetOf("tab.closed")), outdated))

    @Test
    fun anOutdatedBuildReportsOnlyWhitelistedEvents() {
        // Whitelist app.start and tab.closed, with no exemption set and 1 as the last argument; in
        // this state only whitelisted events pass.
        observer.newConfigAvailable(hashSetOf("app.start", "tab.closed"), null, 1L)

        assertTrue(filter.shouldLogEvent("app.start"))
        assertFalse(filter.shouldLogEvent("page.loaded"))
        // Being on the whitelist doesn't override the blacklist filter.
        assertFalse(filter.shouldLogEvent("tab.closed"))
    }

    @Test
    fun noDayCountTheExemptionOrNoWhitelistKeepsEveryEvent() {
        // With 0 as the last argument, the whitelist is not applied.
        observer.newConfigAvailable(hashSetOf("app.start"), null, 0L)
        assertTrue(filter.shouldLogEvent("page.loaded"))

        // With an exemption set holding 25.12.7, the whitelist is not applied either.
        observer.newConfigAvailable(hashSetOf("app.start"), hashSetOf("25.12.7"), 1L)
        assertTrue(filter.shouldLogEvent("page.loaded"))

        // A null whitelist keeps every event that the blacklist allows.
        observer.newConfigAvailable(null, hashSetOf("other"), 1L)
        assertTrue(filter.shouldLogEvent("page.loaded"))
        assertFalse(filter.shouldLogEvent("tab.closed"))
    }
}
