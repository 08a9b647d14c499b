package com.yandex.browser.tabgroups.history

import androidx.annotation.IntDef

/**
 * A history delete period, numbered as HistoryReporter reads it: 1 LAST_HOUR, 2 TODAY,
 * 3 YESTERDAY, 4 ALL, 5 SEARCHES, 6 ALL_WITH_NO_SEARCHES.
 */
@IntDef(1, 2, 3, 4, 5, 6)
@Retention(AnnotationRetention.SOURCE)
annotation class DeletePeriod

/** The reported actions on a delete period, numbered as HistoryReporter reads them (1 CLICK to 4 CANCEL). */
object DeletePeriodClickType {
    const val CANCEL = 4
}
