/*
 * Stores the times the promo was shown in preferences storage as one string under a single key. It
 * exposes them as a StateFlow and appends new times through addPromoShowTime. The flow reads and
 * parses off the main thread and starts collecting as soon as the ViewModel is created.
 */
package ru.yandex.mt.feedback.impl.promo

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

public class PhotoTranslateFeedbackPromoRepository(
    private val dataStore: DataStore<Preferences>,
) : ViewModel() {

    val ioDispatcher = Dispatchers.IO
    private val lastPromoShowTimesKey = stringPreferencesKey("last_promo_show_times")
    public val lastShowTimesMaxCount: Int = 2
    /**
     * Until the first DataStore read arrives, the value is the initial empty list. A missing key
     * becomes an empty list, and a malformed entry makes toLong throw.
     */
    public val lastPromoShowTimes: StateFlow<List<Long>> = dataStore.data
        .map { data -> data[lastPromoShowTimesKey] }
        .map { value -> value.orEmpty() }
        .map { value -> if (value.isEmpty()) emptyList() else parseLastPromoShowTime(value) }
        .flowOn(ioDispatcher)
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    /** Records a promo show, keeping only the newest lastShowTimesMaxCount times. */
    suspend fun addPromoShowTime(time: Long) {
        dataStore.edit { data ->
            val times = data[lastPromoShowTimesKey].orEmpty().let { if (it.isEmpty()) emptyList() else parseLastPromoShowTime(it) }
            // Example: stored "100;200" plus 300 gives [100, 200, 300], which is trimmed to
            // "200;300".
            data[lastPromoShowTimesKey] = (times + time).takeLast(lastShowTimesMaxCount).joinToString(";")
        }
    }

    // Show times are stored as ';'-separated millisecond timestamps.
    internal fun parseLastPromoShowTime(value: String): List<Long> =
        value.split(";").map { it.toLong() }
}
