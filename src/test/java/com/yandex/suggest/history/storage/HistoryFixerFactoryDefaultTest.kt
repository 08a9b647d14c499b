/*
 * Feeds a query history keyed by time to the default history fixer, then checks the keys it leaves
 * and the events it reports. A test reporter stores each event's wrong dates under its event type,
 * so each assertion reads what one kind of event carried. The cases pin which keys the fixer moves
 * back by 0x10000000, which future keys it only warns of and which it reports as errors without
 * moving. A second clock shows that the same key can be left in place.
 */
package com.yandex.suggest.history.storage

import com.yandex.suggest.analitics.AnalyticsEvent
import com.yandex.suggest.analitics.HistoryFixAnaliticsEvent
import com.yandex.suggest.analitics.NoJsonStatEventReporter
import com.yandex.suggest.analitics.SuggestEventReporter
import com.yandex.suggest.helpers.UnixtimeSparseArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// A plain Application until the app's own one is in the build list.
@Config(application = android.app.Application::class)
@RunWith(RobolectricTestRunner::class)
class HistoryFixerFactoryDefaultTest {

    private val events = LinkedHashMap<String, List<Long?>>()
    private val reporter = SuggestEventReporter(object : NoJsonStatEventReporter {
        override fun reportEvent(eventType: String, event: AnalyticsEvent) {
            // A later event of the same type would replace an earlier one, so each assertion sees
            // the list from one event per type.
            events[eventType] = (event as HistoryFixAnaliticsEvent).wrongDates
        }
        override fun reportError(message: String, exception: Exception?) = Unit
    })

    /**
     * Each value names its own key, for example key 5 holds "q5", so a moved key can be traced by
     * its value.
     */
    private fun history(vararg times: Long) = UnixtimeSparseArray<String>().apply { times.forEach { put(it, "q$it") } }

    /**
     * Keys are read in index order; the expected lists show that this order is ascending.
     */
    private fun keys(array: UnixtimeSparseArray<String>) = (0 until array.size()).map { array.keyAt(it) }

    @Test
    fun queriesStampedFarInTheFutureByABadClockAreMovedBack() {
        val now = 0x5F000000L
        val queries = history(now - 100, now + 3600, 0x65000000L, 0x75000000L)

        // The fixer is made for the current time and is given that same time again when it fixes
        // the array.
        val fixed = HistoryFixerFactoryDefault().getTimeFixer(reporter, now).fixSparseArray(queries, now)

        assertTrue(fixed)
        // 0x65000000 minus 0x10000000 is 0x55000000, which now sorts first; the past key and the
        // slightly future key are not moved.
        assertEquals(listOf(0x55000000L, now - 100, now + 3600, 0x75000000L), keys(queries))
        // The value follows its key, so the query is kept and only gets a new time.
        assertEquals("q${0x65000000L}", queries.get(0x55000000L))
        assertEquals(listOf(0x65000000L), events["HISTORY_TIME_FIXED"])
        assertEquals(listOf(now + 3600), events["HISTORY_TIME_WARN"])
        // 0x75000000 is reported as an error but keeps its key, as the list above shows.
        assertEquals(listOf(0x75000000L), events["HISTORY_TIME_ERROR"])
    }

    @Test
    fun theCorrectableRangeIsInclusiveAndAFutureDayIsOnlyWarnedOf() {
        val now = 0x5F000000L
        // Keys on each side of every edge: now + 86400 and + 86401, 0x62FFFFFF and 0x63000000,
        // 0x6FFFFFFF and 0x70000000.
        val queries = history(now + 86400, now + 86401, 0x62FFFFFFL, 0x63000000L, 0x6FFFFFFFL, 0x70000000L)

        HistoryFixerFactoryDefault().getTimeFixer(reporter, now).fixSparseArray(queries, now)

        // Only 0x63000000 and 0x6FFFFFFF moved, to 0x53000000 and 0x5FFFFFFF, so both ends of the
        // moved range are inclusive.
        assertEquals(listOf(0x53000000L, now + 86400, now + 86401, 0x5FFFFFFFL, 0x62FFFFFFL, 0x70000000L), keys(queries))
        assertEquals(listOf(now + 86400), events["HISTORY_TIME_WARN"])
        // The keys just outside the moved range are errors, and so is a key one second past the
        // day that is only warned of.
        assertEquals(listOf(now + 86401, 0x62FFFFFFL, 0x70000000L), events["HISTORY_TIME_ERROR"])

        // With a sane clock nothing is moved, the future keys are only reported.
        events.clear()
        val sane = 0x68000000L
        val later = history(sane - 1, sane + 10, 0x6A000000L)
        // false, because nothing was moved, although 0x6A000000 lies inside the range that was
        // moved under the earlier clock.
        assertFalse(HistoryFixerFactoryDefault().getTimeFixer(reporter, sane).fixSparseArray(later, sane))
        assertEquals(listOf(sane - 1, sane + 10, 0x6A000000L), keys(later))
        assertEquals(listOf(sane + 10), events["HISTORY_TIME_WARN"])
        assertEquals(listOf(0x6A000000L), events["HISTORY_TIME_ERROR"])
        // No fixed event at all, since this fixer moved no key.
        assertEquals(null, events["HISTORY_TIME_FIXED"])
    }
}
