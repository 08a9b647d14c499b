/*
 * Turns a day-of-month into epoch milliseconds at 23:01:00 of that day, in a fixed month, year and
 * time zone.
 */
package ru.yandex.searchplugin.navigation.suggest.sugsdk.yazeka.zero.zerozero

import java.util.Calendar
import java.util.TimeZone

class YazekaZeroZeroSuggestsData {
    companion object {
        @JvmStatic
        fun convertToMs(dayOfMonth: Int): Long
            = Calendar.getInstance(TimeZone.getTimeZone("Europe/Istanbul")).run {
                set(2026, Calendar.FEBRUARY, dayOfMonth, 23, 1, 0)
                timeInMillis
            }
    }

}
