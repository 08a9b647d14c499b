/*
 * Turns suggest-history analytics events into MainReporter log entries. The static factory returns
 * a HistoryEventReporter, which checks each event's runtime type. HistoryFixAnaliticsEvent and
 * HistoryFixAnaliticsEventBro are each turned into a map holding a formatted minTime and maxTime,
 * a message and a count. Other events are not logged. Errors are logged under one fixed event
 * name, with the error type and message nested in the map.
 */
package com.yandex.suggest.history

import com.yandex.browser.report.MainReporter

import com.yandex.suggest.analitics.AnalyticsEvent
import com.yandex.suggest.analitics.HistoryFixAnaliticsEvent
import com.yandex.suggest.analitics.NoJsonStatEventReporter

import java.text.SimpleDateFormat
import java.util.Date

abstract class SsdkHistoryFixHelper {
    companion object {
        @JvmStatic
        fun getHistoryEventReporter(): NoJsonStatEventReporter = HistoryEventReporter()
    }

    class EventReporter

    class HistoryEventReporter : NoJsonStatEventReporter {
        override fun reportEvent(eventName: String, event: AnalyticsEvent) {
            if (event is HistoryFixAnaliticsEvent){
                val wrongDates = event.wrongDates
                // The first and last list entries serve as min and max. An empty list gives null
                // for both, which is formatted as timestamp 0.
                MainReporter.logEvent(eventName, mapOf(
                        "minTime" to getFormatedDay(wrongDates.firstOrNull()),
                        "maxTime" to getFormatedDay(wrongDates.lastOrNull()),
                        "message" to event.getMessage(),
                        "count" to wrongDates.size
                ))
            }

            if (event is HistoryFixAnaliticsEventBro) {
                val count = event.count
                // Timestamps are in seconds and Date expects milliseconds, so each one is
                // multiplied by 1000.
                val message = "${event.name}. There are $count wrong timestamps. MIN = ${event.minTime} (${Date(event.minTime * 1000)}) MAX = ${event.maxTime} (${Date(event.maxTime * 1000)})"
                MainReporter.logEvent(eventName, mapOf(
                        "minTime" to getFormatedDay(event.minTime),
                        "maxTime" to getFormatedDay(event.maxTime),
                        "message" to message,
                        "count" to count
                ))
            }
        }

        override fun reportError(type: String, e: Exception?) {
            MainReporter.logEvent("SSDK_HISTORY", mapOf("error" to mapOf(
                    "type" to type,
                    "message" to e?.message
            )))
        }


        companion object {
            @JvmField
            val DATE_FORMAT = SimpleDateFormat("yyyy.MM.dd")

            @JvmStatic
            fun getFormatedDay(timeStamp:Long?):String{
                // Converts seconds to milliseconds; a null timestamp is formatted as 0.
                return DATE_FORMAT.format((timeStamp ?: 0L) * 1000)
            }
        }
    }
}
