/*
 * Records a promo show time in preferences as a semicolon-joined list of timestamps, dropping the
 * first entry once the list reaches lastShowTimesMaxCount.
 */
package com.yandex.media.data.manager

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.stringPreferencesKey

import ru.yandex.mt.feedback.impl.promo.PhotoTranslateFeedbackPromoRepository

private val LAST_PROMO_SHOW_TIMES = stringPreferencesKey("last_promo_show_times")

fun PhotoTranslateFeedbackPromoRepository.recordPromoShowTime(
    currentTimestamp: Long,
    preferences: MutablePreferences,
) {
    val promoShowTimes: MutableList<Long> = preferences[LAST_PROMO_SHOW_TIMES]?.let { stringShowTimes ->
        parseLastPromoShowTime(stringShowTimes).toMutableList()
    } ?: mutableListOf()
    // The list is stored sorted, so index 0 holds the earliest time.
    if (promoShowTimes.count() == lastShowTimesMaxCount) {
        promoShowTimes.removeAt(0)
    }

    promoShowTimes.add(currentTimestamp)
    // Sorting keeps the earliest entry at index 0 for the next call's removal.
    promoShowTimes.sort()

    preferences[LAST_PROMO_SHOW_TIMES] = promoShowTimes.joinToString(";")
}
