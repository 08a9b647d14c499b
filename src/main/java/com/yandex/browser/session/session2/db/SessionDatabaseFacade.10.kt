package com.yandex.browser.session.session2.db

import android.database.sqlite.SQLiteFullException
import android.graphics.Bitmap
import androidx.room.withTransaction
import com.bumptech.glide.util.`GlideSuppliers$1`
import com.yandex.android.common.logger.Log
import com.yandex.browser.lib.tab.state.TabState
import com.yandex.browser.perf.ErrorReporter
import com.yandex.browser.session.BrowserSessionReporter
import com.yandex.camera.CameraApi
import java.util.UUID
import java.util.regex.Pattern

/**
 * Routes tab and group writes to the session database. A full disk is reported and swallowed; a
 * closed database is skipped only for the known IllegalStateException messages.
 */
internal class SessionDatabaseFacade(
    sessionReporter: BrowserSessionReporter,
    sessionDatabaseProvider: CameraApi,
    histogramRecorder: SessionDatabaseHistogramRecorder?
) {

    @JvmField
    val sessionReporter = sessionReporter

    @JvmField
    val sessionDatabaseProvider = sessionDatabaseProvider

    @JvmField
    val histogramRecorder = histogramRecorder

    suspend fun removeTabGroupBySyncUuid(uuid: UUID) {
        histogramRecorder?.reportDatabaseAction(19)
        try {
            val db = ((sessionDatabaseProvider.mCameraParams as `GlideSuppliers$1`).value() as SessionDatabaseHolder).db
            db.group().removeTabGroupBySyncUuid(uuid)
        } catch (exception: SQLiteFullException) {
            ErrorReporter.report(exception, "browser", "session_db_full_error", "Session DB is full", null)
        }
        if (Log.isEnabled()) {
            uuid.toString()
        }
    }

    suspend fun removeTabs(removedTabs: ArrayList<TabStateComposite>, activeTabId: UUID?) {
        histogramRecorder?.reportDatabaseAction(5)
        try {
            val db = ((sessionDatabaseProvider.mCameraParams as `GlideSuppliers$1`).value() as SessionDatabaseHolder).db
            // Only the four closed-database messages are tolerated; any other
            // IllegalStateException is rethrown to the caller.
            val result = try {
                db.withTransaction {
                    db.tab().removeTabs(removedTabs, activeTabId)
                }
            } catch (exception: IllegalStateException) {
                // Transactions on a closed database are skipped
                if (exception.message.toString() != "Cannot perform this operation because there is no current transaction." &&
                    exception.message.toString() != "Cannot perform this operation because the connection pool has been closed." &&
                    !databasePattern.matcher(exception.message.toString()).matches() &&
                    !reopenExceptionPattern.matcher(exception.message.toString()).matches()
                ) {
                    throw exception
                }
                // A null result marks the write as skipped, so listeners are not told that tab
                // data changed.
                null
            }
            // withTransaction returns the DAO result only after commit, so observers are notified
            // only for committed removals.
            result?.let {
                this.notifyTabDataChanged()
            }
        } catch (exception: SQLiteFullException) {
            ErrorReporter.report(exception, "browser", "session_db_full_error", "Session DB is full", null)
        }
        if (Log.isEnabled()) {
            removedTabs.toString()
        }
        // Runs even when the transaction was skipped or the database was full, so the report
        // counts requested removals, not committed ones.
        this@SessionDatabaseFacade.sessionReporter.reportTabsRemovedFromDatabase(removedTabs)
    }

    suspend fun removeTabsBySyncIds(syncIds: Collection<String>) {
        histogramRecorder?.reportDatabaseAction(27)
        try {
            val db = ((sessionDatabaseProvider.mCameraParams as `GlideSuppliers$1`).value() as SessionDatabaseHolder).db
            val result = try {
                db.withTransaction {
                    db.tab().removeTabsBySyncIds(syncIds)
                }
            } catch (exception: IllegalStateException) {
                // Transactions on a closed database are skipped
                if (exception.message.toString() != "Cannot perform this operation because there is no current transaction." &&
                    exception.message.toString() != "Cannot perform this operation because the connection pool has been closed." &&
                    !databasePattern.matcher(exception.message.toString()).matches() &&
                    !reopenExceptionPattern.matcher(exception.message.toString()).matches()
                ) {
                    throw exception
                }
                null
            }
            result?.let {
                this@SessionDatabaseFacade.notifyTabDataChanged()
            }
        } catch (exception: SQLiteFullException) {
            ErrorReporter.report(exception, "browser", "session_db_full_error", "Session DB is full", null)
        }
        if (Log.isEnabled()) {
            syncIds.toString()
        }
        // Like removeTabs, this reports the requested sync ids whatever the database outcome was.
        sessionReporter.reportTabsRemovedFromDatabaseBySyncId(syncIds)
    }

    suspend fun setActiveTab(tabId: UUID?, tabUUIDForSync: UUID?, tabState: TabState) {
        histogramRecorder?.reportDatabaseAction(10)
        try {
            val db = ((sessionDatabaseProvider.mCameraParams as `GlideSuppliers$1`).value() as SessionDatabaseHolder).db
            val result = try {
                db.withTransaction {
                    db.tab().setActiveTab(tabId, tabUUIDForSync, tabState)
                }
            } catch (exception: IllegalStateException) {
                // Transactions on a closed database are skipped
                if (exception.message.toString() != "Cannot perform this operation because there is no current transaction." &&
                    exception.message.toString() != "Cannot perform this operation because the connection pool has been closed." &&
                    !databasePattern.matcher(exception.message.toString()).matches() &&
                    !reopenExceptionPattern.matcher(exception.message.toString()).matches()
                ) {
                    throw exception
                }
                null
            }
            result?.let {
                notifyTabDataChanged()
            }
        } catch (exception: SQLiteFullException) {
            ErrorReporter.report(exception, "browser", "session_db_full_error", "Session DB is full", null)
        }
        if (Log.isEnabled()) {
            tabUUIDForSync.toString()
            tabId.toString()
        }
    }

    /**
     * Returns null when the write was skipped on a closed database or dropped on a full one.
     * Unlike the other writes, it records no histogram action and sends no change notification.
     */
    suspend fun setPreview(tabId: UUID, tabPreview: Bitmap): Unit? {
        return try {
            val db = ((sessionDatabaseProvider.mCameraParams as `GlideSuppliers$1`).value() as SessionDatabaseHolder).db
            try {
                db.withTransaction {
                    db.tab().setPreview(tabId, tabPreview)
                }
            } catch (exception: IllegalStateException) {
                // Transactions on a closed database are skipped
                if (exception.message.toString() != "Cannot perform this operation because there is no current transaction." &&
                    exception.message.toString() != "Cannot perform this operation because the connection pool has been closed." &&
                    !databasePattern.matcher(exception.message.toString()).matches() &&
                    !reopenExceptionPattern.matcher(exception.message.toString()).matches()
                ) {
                    throw exception
                }
                null
            }
        } catch (exception: SQLiteFullException) {
            ErrorReporter.report(exception, "browser", "session_db_full_error", "Session DB is full", null)
            null
        }
    }

    companion object {
        /**
         * Must match the whole message. For example, "The database /data/x.db is not open."
         * matches, but the same text with a trailing suffix does not.
         */
        @JvmField
        val databasePattern: Pattern = Pattern.compile("^The database .* is not open\\.$")

        /**
         * Prefix match: any message that starts with this text is accepted, whatever follows.
         */
        @JvmField
        val reopenExceptionPattern: Pattern =
            Pattern.compile("^attempt to re-open an already-closed object.*")
    }
}
