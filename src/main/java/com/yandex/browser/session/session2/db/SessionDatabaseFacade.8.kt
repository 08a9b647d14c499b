package com.yandex.browser.session.session2.db

import android.database.sqlite.SQLiteFullException
import androidx.room.withTransaction
import com.yandex.android.common.logger.Log
import com.yandex.browser.perf.MD5Outline
import java.util.Objects
import java.util.UUID
import java.util.regex.Pattern
import javax.inject.Provider
import kotlinx.coroutines.channels.Channel

internal class SessionDatabaseFacade(
    private val sessionDatabaseProvider: Provider<SessionDatabaseHolder>,
    private val histogramRecorder: SessionDatabaseHistogramRecorder?,
) {

    companion object {
        /**
         * Message of the exception thrown when the database is not open.
         */
        private val databasePattern = Pattern.compile("""^The database .* is not open\.$""")
        private val reopenExceptionPattern = Pattern.compile("""^attempt to re-open an already-closed object.*""")
    }

    /**
     * A conflated channel keeps only the latest signal, so several changes before a reader
     * collects them collapse into one. The channel is created on first use.
     */
    private val tabDataUpdateChannel by lazy { Channel<Unit>(Channel.CONFLATED) }

    suspend fun moveTabsAfter(
        tabId: UUID,
        prevId: UUID?,
        selectedTabId: UUID,
    ) {
        histogramRecorder?.reportDatabaseAction(12)
        try {
            val db = sessionDatabaseProvider.get().db
            // Errors of a closed database are ignored, the transaction result is then null.
            val result = try {
                db.withTransaction {
                    moveTabsAfterTransaction(tabId, prevId, selectedTabId, after = true)
                }
            } catch (e: IllegalStateException) {
                val message = e.message.toString()
                // Any other IllegalStateException is rethrown. Matching is on exact message text,
                // so reworded platform messages would propagate. A null message becomes "null",
                // matches nothing and is rethrown.
                if (message != "Cannot perform this operation because there is no current transaction." &&
                    message != "Cannot perform this operation because the connection pool has been closed." &&
                    !databasePattern.matcher(message).matches() &&
                    !reopenExceptionPattern.matcher(message).matches()
                ) {
                    throw e
                }
                null
            }
            // Listeners are signalled only when the transaction returned a non-null result. A
            // swallowed closed-database error yields null and sends nothing.
            result?.let { notifyTabDataChanged() }
        } catch (e: SQLiteFullException) {
            MD5Outline.reportError(e, "browser", "session_db_full_error", "Session DB is full", null)
        }
        // Debug log arguments are only evaluated when logging is enabled.
        if (Log.isEnabled()) {
            Objects.toString(tabId)
            Objects.toString(prevId)
            Objects.toString(selectedTabId)
        }
    }

    suspend fun moveTabsBefore(
        tabId: UUID,
        nextId: UUID?,
        selectedTabId: UUID,
    ) {
        // The same action code as moveTabsAfter is recorded, so the two moves are not told apart
        // in the histogram.
        histogramRecorder?.reportDatabaseAction(12)
        try {
            val db = sessionDatabaseProvider.get().db
            // Errors of a closed database are ignored, the transaction result is then null.
            val result = try {
                db.withTransaction {
                    // The same transaction is used with the direction reversed, so nextId is the
                    // tab the moved tabs go in front of.
                    moveTabsAfterTransaction(tabId, nextId, selectedTabId, after = false)
                }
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
            result?.let { notifyTabDataChanged() }
        } catch (e: SQLiteFullException) {
            MD5Outline.reportError(e, "browser", "session_db_full_error", "Session DB is full", null)
        }
        // Debug log arguments are only evaluated when logging is enabled.
        if (Log.isEnabled()) {
            Objects.toString(tabId)
            Objects.toString(nextId)
            Objects.toString(selectedTabId)
        }
    }

    fun notifyTabDataChanged() {
        // trySend never suspends. On a conflated channel it only fails once the channel is closed,
        // and that result is ignored.
        tabDataUpdateChannel.trySend(Unit)
    }

    suspend fun orderTabGroups(groups: List<TabGroupPosition>) {
        histogramRecorder?.reportDatabaseAction(22)
        try {
            val db = sessionDatabaseProvider.get().db
            // Errors of a closed database are ignored.
            try {
                db.withTransaction {
                    orderTabGroupsTransaction(groups)
                }
            } catch (e: IllegalStateException) {
                val message = e.message.toString()
                if (message != "Cannot perform this operation because there is no current transaction." &&
                    message != "Cannot perform this operation because the connection pool has been closed." &&
                    !databasePattern.matcher(message).matches() &&
                    !reopenExceptionPattern.matcher(message).matches()
                ) {
                    throw e
                }
                // There is no result to check here, so the null only completes the catch branch.
                null
            }
        } catch (e: SQLiteFullException) {
            MD5Outline.reportError(e, "browser", "session_db_full_error", "Session DB is full", null)
        }
        // Debug log arguments are only evaluated when logging is enabled.
        if (Log.isEnabled()) {
            Objects.toString(groups)
        }
    }

    suspend fun removeAllTabs() {
        histogramRecorder?.reportDatabaseAction(6)
        try {
            val db = sessionDatabaseProvider.get().db
            // Errors of a closed database are ignored, the transaction result is then null.
            val result = try {
                db.withTransaction {
                    removeAllTabsTransaction()
                }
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
            // A null result from the transaction would also skip the signal.
            result?.let { notifyTabDataChanged() }
        } catch (e: SQLiteFullException) {
            MD5Outline.reportError(e, "browser", "session_db_full_error", "Session DB is full", null)
        }
    }
}
