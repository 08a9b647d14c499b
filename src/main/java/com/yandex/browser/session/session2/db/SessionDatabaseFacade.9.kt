package com.yandex.browser.session.session2.db

import android.database.sqlite.SQLiteFullException
import androidx.room.util.DBUtil
import androidx.room.withTransaction
import com.bumptech.glide.util.`GlideSuppliers$1`
import com.yandex.android.common.logger.Log
import com.yandex.browser.lib.tab.params.group.TabGroupId
import com.yandex.browser.perf.ErrorReporter
import com.yandex.browser.session.BrowserSessionReporter
import com.yandex.camera.CameraApi
import java.util.Collections
import java.util.Objects
import java.util.UUID
import java.util.regex.Pattern

internal class SessionDatabaseFacade(
    @JvmField val sessionReporter: BrowserSessionReporter,
    @JvmField val sessionDatabaseProvider: CameraApi,
    @JvmField val histogramRecorder: SessionDatabaseHistogramRecorder?
) {

    companion object {
        @JvmField val databasePattern = Pattern.compile("^The database .* is not open\\.$")
        @JvmField val reopenExceptionPattern = Pattern.compile("^attempt to re-open an already-closed object.*")
    }

    /**
     * Nothing here is rethrown except an IllegalStateException with an unknown message or a
     * non-disk-full error; a disk-full error is reported and swallowed.
     */
    suspend fun removeTab(syncId: UUID, groupId: UUID?) {
        // The action is counted before the attempt, so it is recorded even when the write fails or
        // is skipped.
        histogramRecorder?.reportDatabaseAction(4)
        try {
            val db = ((sessionDatabaseProvider.mCameraParams as `GlideSuppliers$1`).value() as SessionDatabaseHolder).db
            // Only the removal runs inside the transaction; the change notification below runs
            // after commit.
            val result = try {
                db.withTransaction {
                    db.common().removeTab(syncId, groupId)
                }
            } catch (e: IllegalStateException) {
                // Обработка типовых событий из Room и SQLite
                if (e.message.toString() != "Cannot perform this operation because there is no current transaction." &&
                    e.message.toString() != "Cannot perform this operation because the connection pool has been closed." &&
                    !databasePattern.matcher(e.message.toString()).matches() && // The database /path/.. is not open.
                    !reopenExceptionPattern.matcher(e.message.toString()).matches()
                ) { // attempt to re-open an already-closed object: SQLiteDatabase:/path..
                    throw e
                }
                // A swallowed error yields null, which skips the change notification.
                null
            }
            if (result != null) {
                notifyTabDataChanged()
            }
        } catch (e: SQLiteFullException) {
            ErrorReporter.reportSilentErrorToAppMetrica(
                e,
                "browser",
                "session_db_full_error",
                "Session DB is full",
                null
            )
        }
        if (Log.isEnabled()) {
            Objects.toString(syncId)
        }
        // This runs whether or not the row was removed, including after a swallowed or disk-full
        // error.
        BrowserSessionReporter.reportTabsRemovedFromDatabase(Collections.singletonList(syncId))
    }

    suspend fun removeGroupTabs(tabGroupId: TabGroupId?) {
        histogramRecorder?.reportDatabaseAction(7)
        try {
            val db = ((sessionDatabaseProvider.mCameraParams as `GlideSuppliers$1`).value() as SessionDatabaseHolder).db
            val result = try {
                db.withTransaction {
                    db.common().removeGroupTabsFromTabGroups(tabGroupId)
                }
            } catch (e: IllegalStateException) {
                // Обработка типовых событий из Room и SQLite
                if (e.message.toString() != "Cannot perform this operation because there is no current transaction." &&
                    e.message.toString() != "Cannot perform this operation because the connection pool has been closed." &&
                    !databasePattern.matcher(e.message.toString()).matches() && // The database /path/.. is not open.
                    !reopenExceptionPattern.matcher(e.message.toString()).matches()
                ) { // attempt to re-open an already-closed object: SQLiteDatabase:/path..
                    throw e
                }
                null
            }
            if (result != null) {
                notifyTabDataChanged()
            }
        } catch (e: SQLiteFullException) {
            ErrorReporter.reportSilentErrorToAppMetrica(
                e,
                "browser",
                "session_db_full_error",
                "Session DB is full",
                null
            )
        }
        if (Log.isEnabled()) {
            Objects.toString(tabGroupId)
        }
    }

    /**
     * Unlike the tab removals, this never sends a change notification, even on success.
     */
    suspend fun removeHomeData(tabGroupId: TabGroupId?) {
        histogramRecorder?.reportDatabaseAction(18)
        try {
            val db = ((sessionDatabaseProvider.mCameraParams as `GlideSuppliers$1`).value() as SessionDatabaseHolder).db
            try {
                db.withTransaction {
                    val homeDataDbFactory = db.group()
                    homeDataDbFactory.removeHomeData(tabGroupId)
                }
            } catch (e: IllegalStateException) {
                // Обработка типовых событий из Room и SQLite
                if (e.message.toString() != "Cannot perform this operation because there is no current transaction." &&
                    e.message.toString() != "Cannot perform this operation because the connection pool has been closed." &&
                    !databasePattern.matcher(e.message.toString()).matches() && // The database /path/.. is not open.
                    !reopenExceptionPattern.matcher(e.message.toString()).matches()
                ) { // attempt to re-open an already-closed object: SQLiteDatabase:/path..
                    throw e
                }
            }
        } catch (e: SQLiteFullException) {
            ErrorReporter.reportSilentErrorToAppMetrica(
                e,
                "browser",
                "session_db_full_error",
                "Session DB is full",
                null
            )
        }
        if (Log.isEnabled()) {
            Objects.toString(tabGroupId)
        }
    }

    /**
     * Unlike removeTab, this goes through updateTabData instead of a remove call, and it reports
     * through the by-sync-id variant.
     */
    suspend fun removeTabBySyncId(tabSyncId: UUID) {
        histogramRecorder?.reportDatabaseAction(26)
        try {
            val db = ((sessionDatabaseProvider.mCameraParams as `GlideSuppliers$1`).value() as SessionDatabaseHolder).db
            val result = try {
                db.withTransaction {
                    db.common().updateTabData(tabSyncId, 1, null)
                }
            } catch (e: IllegalStateException) {
                // Обработка типовых событий из Room и SQLite
                if (e.message.toString() != "Cannot perform this operation because there is no current transaction." &&
                    e.message.toString() != "Cannot perform this operation because the connection pool has been closed." &&
                    !databasePattern.matcher(e.message.toString()).matches() && // The database /path/.. is not open.
                    !reopenExceptionPattern.matcher(e.message.toString()).matches()
                ) { // attempt to re-open an already-closed object: SQLiteDatabase:/path..
                    throw e
                }
                null
            }
            if (result != null) {
                notifyTabDataChanged()
            }
        } catch (e: SQLiteFullException) {
            ErrorReporter.reportSilentErrorToAppMetrica(
                e,
                "browser",
                "session_db_full_error",
                "Session DB is full",
                null
            )
        }
        if (Log.isEnabled()) {
            Objects.toString(tabSyncId)
        }
        // This is reported even when the update was swallowed or failed on a full disk.
        BrowserSessionReporter.reportTabsRemovedFromDatabaseBySyncId(Collections.singletonList(tabSyncId))
    }

    /**
     * This has no IllegalStateException handling, so closed-database errors reach the caller, and
     * no change notification is sent.
     */
    suspend fun removeTabGroup(tabGroupId: TabGroupId?) {
        histogramRecorder?.reportDatabaseAction(17)
        try {
            val groupDao = ((sessionDatabaseProvider.mCameraParams as `GlideSuppliers$1`).value() as SessionDatabaseHolder).db.group()
            // Both statements share one transaction, so the group state and its tabs change
            // together or not at all.
            DBUtil.performInTransactionSuspending(groupDao.__db) {
                groupDao.updateTabGroup(tabGroupId, TabGroup.TAB_GROUP_STATE_DELETED, Tab.TAB_EXPIRE_TYPE_EXPIRE)
                // This runs after the group update and is passed the same deleted state that
                // update just set.
                groupDao.removeTabFromRemovedTabGroup(tabGroupId, TabGroup.TAB_GROUP_STATE_DELETED)
            }
        } catch (e: SQLiteFullException) {
            ErrorReporter.reportSilentErrorToAppMetrica(
                e,
                "browser",
                "session_db_full_error",
                "Session DB is full",
                null
            )
        }
        if (Log.isEnabled()) {
            Objects.toString(tabGroupId)
        }
    }

}
