/*
 * Keeps the badge cache as a private file in the app's files directory, with its last update time
 * stored in private preferences, and decides whether that cache is still fresh. The cache counts
 * as fresh only while the file exists and less than one day has passed since the stored time.
 * Otherwise it reports an update-allowed event and returns false.
 */
package com.yandex.passport.internal.badges

import android.content.Context
import com.yandex.passport.common.Clock
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.internal.report.`Events$Badges$AllowUpdateCache` as AllowUpdateCache
import com.yandex.passport.internal.report.reporters.BadgesReporter
import kotlinx.coroutines.withContext
import java.io.File

/**
 * A class that stores badges
 */
internal class BadgesStorage(
    context: Context,
    val coroutineDispatchers: CoroutineDispatchers,
    val timeProvider: Clock,
    val badgesReporter: BadgesReporter
) {
    val sharedPreferences = context.getSharedPreferences(BADGES_PREF_NAME, Context.MODE_PRIVATE)
    val badgeCacheFile = File(context.filesDir, BADGES_CACHE_FILE_NAME)

    suspend fun isCacheFresh(): Boolean = withContext(coroutineDispatchers.io) {
        val isFresh = if (badgeCacheFile.exists()) {
            val lastUpdate = sharedPreferences.getLong(LAST_UPDATE_KEY, 0)
            val timeSinceUpdate = System.currentTimeMillis() - lastUpdate
            // A missing key is read as 0, which gives a huge gap and so counts as stale. A stored
            // time in the future gives a negative gap, which also falls outside the range.
            timeSinceUpdate in 0 until CACHE_VALIDITY_PERIOD
        } else {
            false
        }
        if (!isFresh) {
            badgesReporter.reportWithoutParams(AllowUpdateCache.INSTANCE)
        }
        isFresh
    }

    companion object {
        private const val CACHE_VALIDITY_PERIOD = 1000L * 60 * 60 * 24
        const val LAST_UPDATE_KEY = "last_update"

        private const val BADGES_PREF_NAME = "badges"
        private const val BADGES_CACHE_FILE_NAME = "badges"
    }
}
