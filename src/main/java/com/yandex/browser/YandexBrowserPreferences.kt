package com.yandex.browser

import android.content.SharedPreferences
import com.yandex.browser.session.LimitedSizeDatabase

/**
 * The app's preferences files as the application hands them out while SHARED_PREFERENCES_HISTOGRAMS
 * recording is on: one wrapper per platform preferences object, kept in the cache under the lock
 * of this class.
 */
object YandexBrowserPreferences {
    @JvmField
    val sSharedPreferencesWithMetricsCache = HashMap<SharedPreferences, SharedPreferencesWithMetrics>()

    /**
     * Reads and writes go to the platform preferences. The recorder holds the file's name and the
     * process start time; which histograms it records is in no file.
     */
    class SharedPreferencesWithMetrics(
        preferences: SharedPreferences,
        @JvmField val recorder: LimitedSizeDatabase,
    ) : SharedPreferences by preferences
}
