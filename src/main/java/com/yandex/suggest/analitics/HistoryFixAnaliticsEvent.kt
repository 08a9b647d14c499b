/*
 * Reports an analytics event whose message counts the wrong timestamps and prints the first and
 * last as epoch seconds with their dates.
 */
package com.yandex.suggest.analitics

import java.util.Date

class HistoryFixAnaliticsEvent(
    val name: String,
    val wrongDates: List<Long?>
) : AnalyticsEvent {

    override fun getEventName(): String = name

    fun getMessage(): String {
        // MIN and MAX are just the first and last entries, so they are the extremes only for an
        // ascending list; an empty list gives null.
        val min: Long? = wrongDates.firstOrNull()
        val max: Long? = wrongDates.lastOrNull()
        return name + ". There are " + wrongDates.size + " wrong timestamps. MIN = " + min + " (" + (min?.let {
            Date(
                it * 1000
            )
        }) + ") MAX = " + max + " (" + (max?.let {
            Date(
                it * 1000
            )
        }) + ")"
    }

    override fun toString(): String {
        return "HistoryFixAnaliticsEvent()" + getMessage()
    }
}
