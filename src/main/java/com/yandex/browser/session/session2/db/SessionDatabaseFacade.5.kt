package com.yandex.browser.session.session2.db

import android.database.sqlite.SQLiteFullException
import android.graphics.Bitmap
import android.os.SystemClock
import androidx.room.withTransaction
import com.bumptech.glide.util.`GlideSuppliers$1`
import com.yandex.browser.pdf.domain.SafePdfLoader
import com.yandex.browser.perf.Logger
import com.yandex.browser.session.api.session2.TabSessionDataSnapshot
import com.yandex.browser.session.tab.DataFeatureFlags
import com.yandex.browser.session.tab.db.TabEntity
import com.yandex.browser.session.tab.db.TabWithActivation
import com.yandex.browser.ui.NavigationBarSystemState
import com.yandex.browser.utils.AppLaunchInfo
import com.yandex.camera.CameraApi
import java.util.UUID
import java.util.regex.Pattern
import ru.yandex.mt.collections.Lists
import ru.yandex.searchlib.stat.ParamsBuilder

/**
 * Every operation catches SQLiteFullException, logs it and carries on, so a full disk never
 * reaches callers: writes become no-ops and reads return empty or null.
 */
class SessionDatabaseFacade(
    @JvmField val sessionDatabaseProvider: CameraApi,
    @JvmField val histogramRecorder: SessionDatabaseHistogramRecorder?,
    @JvmField val nextAccessOrder: SafePdfLoader
) {

    suspend fun excludeFromFolder(tabs: ArrayList<TabEntity>, activeTabId: UUID?) {
        try {
            val db = ((sessionDatabaseProvider.mCameraParams as `GlideSuppliers$1`).value() as SessionDatabaseHolder).db
            // Transactions on a closed or already finished database yield null instead of failing
            val result = try {
                db.withTransaction { db.tab().excludeFromFolder(tabs, activeTabId) }
            } catch (e: IllegalStateException) {
                val message = e.message.toString()
                // Only these four closed-database messages are swallowed; any other
                // IllegalStateException is rethrown. A null message becomes "null", matches none
                // of them and is rethrown.
                if (message != "Cannot perform this operation because there is no current transaction." &&
                    message != "Cannot perform this operation because the connection pool has been closed." &&
                    !databasePattern.matcher(message).matches() &&
                    !reopenExceptionPattern.matcher(message).matches()
                ) {
                    throw e
                }
                null
            }
            // Listeners are notified only when the transaction actually ran; a swallowed
            // closed-database error skips the notification.
            if (result != null) notifyTabDataChanged()
        } catch (e: SQLiteFullException) {
            Logger.e(e, "browser", "session_db_full_error", "Session DB is full", null)
        }
    }

    suspend fun fetchTabData(dataFeatureFlags: DataFeatureFlags): TabSessionDataSnapshot {
        // Action code 0 marks this read; fixTabDataLinking reports 1.
        histogramRecorder?.reportDatabaseAction(0)
        val snapshot: TabSessionDataSnapshot? = try {
            val db = ((sessionDatabaseProvider.mCameraParams as `GlideSuppliers$1`).value() as SessionDatabaseHolder).db
            // The read time covers waiting for and running the transaction, and is recorded only
            // when it succeeds.
            val start = SystemClock.uptimeMillis()
            // Transactions on a closed or already finished database yield null instead of failing
            val tabStates = try {
                db.withTransaction { db.tab().getTabsWithActivation() }
            } catch (e: IllegalStateException) {
                val message = e.message.toString()
                if (message != "Cannot perform this operation because there is no current transaction." &&
                    message != "Cannot perform this operation because the connection pool has been closed." &&
                    !databasePattern.matcher(message).matches() &&
                    !reopenExceptionPattern.matcher(message).matches()
                ) {
                    throw e
                }
                null
            }
            // A closed database yields an empty snapshot and records no read time.
            if (tabStates == null) {
                TabSessionDataSnapshot(emptyMap(), null)
            } else {
                Lists.recordTimesHistogram(SystemClock.uptimeMillis() - start, "ABRO.TabSession.TabStatesReadTime")
                val collected = NavigationBarSystemState(tabStates, nextAccessOrder, dataFeatureFlags)
                    .windowInsetsController as TabSessionDataSnapshot
                // Tabs flagged needsStateCleanup in any group are cleared before the snapshot is
                // returned. The sequence is lazy, so the filter runs only while it is consumed.
                val tabsToClear = collected.tabsByGroup.values.asSequence()
                    .flatMapIterable { it }
                    .filter { it.needsStateCleanup }
                clearTabStateData(db, tabsToClear)
                collected
            }
        } catch (e: SQLiteFullException) {
            Logger.e(e, "browser", "session_db_full_error", "Session DB is full", null)
            null
        }
        // This never returns null: a full disk also yields an empty snapshot.
        return snapshot ?: TabSessionDataSnapshot(emptyMap(), null)
    }

    suspend fun fixFolderLinking(list: List<TabWithActivation>) {
        try {
            val db = ((sessionDatabaseProvider.mCameraParams as `GlideSuppliers$1`).value() as SessionDatabaseHolder).db
            val tabsToUpdate = ArrayList<TabEntity>()
            // Recovery sees only tabs of one group at a time. If ids repeat within a group,
            // associateBy keeps the last tab.
            for (group in list.groupBy { it.tab.groupId }.values) {
                val tabsById = group.associateBy({ it.tab.id }, { it.tab })
                tabsToUpdate.addAll(ParamsBuilder(tabsById).recoverTabFolders())
            }
            db.tab().updateTabs(tabsToUpdate)
        } catch (e: SQLiteFullException) {
            Logger.e(e, "browser", "session_db_full_error", "Session DB is full", null)
        }
    }

    suspend fun fixTabDataLinking(list: List<TabWithActivation>) {
        histogramRecorder?.reportDatabaseAction(1)
        try {
            val db = ((sessionDatabaseProvider.mCameraParams as `GlideSuppliers$1`).value() as SessionDatabaseHolder).db
            val tabsToUpdate = ArrayList<TabEntity>()
            for (group in list.groupBy { it.tab.groupId }.values) {
                val tabsById = group.associateBy({ it.tab.id }, { it.tab })
                tabsToUpdate.addAll(AppLaunchInfo(tabsById).`isAppStartedFromLauncherIntent$delegate` as Iterable<TabEntity>)
            }
            db.tab().updateTabs(tabsToUpdate)
        } catch (e: SQLiteFullException) {
            Logger.e(e, "browser", "session_db_full_error", "Session DB is full", null)
        }
    }

    /**
     * Null means no preview, a closed database or a full disk alike.
     */
    suspend fun getPreview(tabId: UUID): Bitmap? {
        return try {
            val db = ((sessionDatabaseProvider.mCameraParams as `GlideSuppliers$1`).value() as SessionDatabaseHolder).db
            // Transactions on a closed or already finished database yield null instead of failing
            try {
                db.withTransaction { db.tab().getPreview(tabId) }
            } catch (e: IllegalStateException) {
                val message = e.message.toString()
                if (message != "Cannot perform this operation because there is no current transaction." &&
                    message != "Cannot perform this operation because the connection pool has been closed." &&
                    !databasePattern.matcher(message).matches() &&
                    !reopenExceptionPattern.matcher(message).matches()
                ) {
                    throw e
                }
                null
            }
        } catch (e: SQLiteFullException) {
            Logger.e(e, "browser", "session_db_full_error", "Session DB is full", null)
            null
        }
    }

    companion object {
        @JvmField
        val databasePattern: Pattern = Pattern.compile("^The database .* is not open\\.$")

        @JvmField
        val reopenExceptionPattern: Pattern = Pattern.compile("^attempt to re-open an already-closed object.*")
    }
}
