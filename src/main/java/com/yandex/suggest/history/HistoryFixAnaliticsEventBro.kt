/*
 * Analytics event carrying a count and a minimum and maximum unixtime, with its name supplied by
 * the caller.
 */
package com.yandex.suggest.history

import com.yandex.suggest.analitics.AnalyticsEvent

class HistoryFixAnaliticsEventBro(val count: Int, val minTime: Long, val maxTime: Long, val name: String) : AnalyticsEvent {
    override fun getEventName(): String = name
}
