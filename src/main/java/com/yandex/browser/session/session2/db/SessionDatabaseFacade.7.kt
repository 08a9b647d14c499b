package com.yandex.browser.session.session2.db

import android.database.sqlite.SQLiteFullException
import androidx.annotation.Nullable
import com.bumptech.glide.util.`GlideSuppliers$1`
import com.yandex.android.common.logger.Log
import com.yandex.browser.lib.tab.params.group.TabGroupId
import com.yandex.browser.perf.ErrorReporter
import com.yandex.camera.CameraApi
import java.util.UUID
import java.util.regex.Pattern
import javax.inject.Inject

/**
 * Runs tab and group moves against the session database. Errors caused by the database closing are
 * swallowed, and a full disk is reported rather than thrown, so callers never see either.
 */
class SessionDatabaseFacade @Inject constructor(
    val sessionDatabaseProvider: CameraApi,
    @Nullable val histogramRecorder: SessionDatabaseHistogramRecorder?
) {

    suspend fun moveGroup(groupId: TabGroupId, position: Int) {
        // Recorded before the attempt, so it counts failed and swallowed moves too. Nothing is
        // recorded when no recorder is injected.
        histogramRecorder?.reportDatabaseAction(24)

        try {
            // The database is resolved again on every call, so no reference to it is held between
            // calls.
            val sessionDatabase = ((sessionDatabaseProvider.mCameraParams as `GlideSuppliers$1`).value() as SessionDatabaseHolder).db
            try {
                sessionDatabase.withSafeTransaction {
                    moveGroupWithSafeTransaction(this, groupId, position)
                }
            } catch (e: IllegalStateException) {
                // A null message becomes the string "null", which matches no case below, so that
                // exception is rethrown.
                val message = e.message.toString()
                when {
                    // Only these close-related messages are swallowed. The move is then silently
                    // dropped, and any other IllegalStateException propagates.
                    message == "Cannot perform this operation because there is no current transaction." ||
                    message == "Cannot perform this operation because the connection pool has been closed." ||
                    databasePattern.matcher(message).matches() ||
                    reopenExceptionPattern.matcher(message).matches() -> {
                        /* ignore this exceptions that connected with closing database */
                    }
                    else -> {
                        throw e
                    }
                }
            }
        } catch (e: SQLiteFullException) {
            // SQLiteFullException is not an IllegalStateException, so it bypasses the inner catch
            // and ends here. The call still returns normally.
            ErrorReporter.report(
                    e,
                    "browser",
                    "session_db_full_error",
                    "Session DB is full",
                    null)
        }

        // This log also runs after a swallowed failure, so it does not prove the move was applied.
        if (Log.isEnabled())
        logging.d{
            "perform moveGroup transaction "+
            "groupId:${groupId} "+
            "position:${position} "
        }
    }

    suspend fun moveTabAfter(tabId: UUID, targetId: UUID) {
        histogramRecorder?.reportDatabaseAction(11)

        try {
            val sessionDatabase = ((sessionDatabaseProvider.mCameraParams as `GlideSuppliers$1`).value() as SessionDatabaseHolder).db
            val result = try {
                // Steps run in this order inside one transaction: detach the tab, re-anchor it,
                // then link it between neighbours. The target is looked up only after the
                // re-anchor.
                withTabTransaction(db = sessionDatabase, dao = this, tabId = tabId, targetId = targetId) { cursor, before ->
                    cursor.moveOutBefore()
                    // With no neighbour, the tab is anchored directly on the target.
                    cursor.moveAfter(targetId = before?.uuid ?: targetId)
                    cursor.moveInBetween(before = before, after = cursor.findTab(targetId))
                }
            } catch (e: IllegalStateException) {
                val message = e.message.toString()
                when {
                    message == "Cannot perform this operation because there is no current transaction." ||
                    message == "Cannot perform this operation because the connection pool has been closed." ||
                    databasePattern.matcher(message).matches() ||
                    reopenExceptionPattern.matcher(message).matches() -> {
                        /* ignore this exceptions that connected with closing database */
                    }
                    else -> {
                        throw e
                    }
                }
                // A swallowed close error yields null, so no change notification is sent.
                null
            }
            // Listeners are notified only when the transaction produced a result.
            if (result != null) {
                notifyTabDataChanged()
            }
        } catch (e: SQLiteFullException) {
            ErrorReporter.report(
                    e,
                    "browser",
                    "session_db_full_error",
                    "Session DB is full",
                    null)
        }

        if (Log.isEnabled())
        logging.d{
            "perform moveTabAfter transaction "+
            "tabId:${tabId} "+
            "targetId:${targetId} "
        }
    }

    suspend fun moveTabBefore(tabId: UUID, targetId: UUID) {
        histogramRecorder?.reportDatabaseAction(11)

        try {
            val sessionDatabase = ((sessionDatabaseProvider.mCameraParams as `GlideSuppliers$1`).value() as SessionDatabaseHolder).db
            val result = try {
                withTabTransaction(db = sessionDatabase, dao = this, tabId = tabId, targetId = targetId) { cursor, after ->
                    cursor.moveOutBefore()
                    cursor.moveBefore(targetId = after?.uuid ?: targetId)
                    // Mirror of moveTabAfter: the target becomes the tab before, and the neighbour
                    // becomes the tab after.
                    cursor.moveInBetween(before = cursor.findTab(targetId), after = after)
                }
            } catch (e: IllegalStateException) {
                val message = e.message.toString()
                when {
                    message == "Cannot perform this operation because there is no current transaction." ||
                    message == "Cannot perform this operation because the connection pool has been closed." ||
                    databasePattern.matcher(message).matches() ||
                    reopenExceptionPattern.matcher(message).matches() -> {
                        /* ignore this exceptions that connected with closing database */
                    }
                    else -> {
                        throw e
                    }
                }
                null
            }
            if (result != null) {
                notifyTabDataChanged()
            }
        } catch (e: SQLiteFullException) {
            ErrorReporter.report(
                    e,
                    "browser",
                    "session_db_full_error",
                    "Session DB is full",
                    null)
        }

        if (Log.isEnabled())
        logging.d{
            "perform moveTabBefore transaction "+
            "tabId:${tabId} "+
            "targetId:${targetId} "
        }
    }

    suspend fun moveTabToGroup(tabId: UUID, groupId: TabGroupId?, keepSelection: Boolean, moveEnd: Boolean) {
        histogramRecorder?.reportDatabaseAction(23)

        try {
            val sessionDatabase = ((sessionDatabaseProvider.mCameraParams as `GlideSuppliers$1`).value() as SessionDatabaseHolder).db
            val result = try {
                withTabTransaction(db = sessionDatabase, dao = this, groupId = groupId, tabId = tabId) { cursor, before, after ->
                    cursor.delete(tabId = tabId)
                    cursor.insertInBetween(tabId = tabId, groupId = groupId, before = before?.uuid, after = after?.uuid,
                            keepSelection = keepSelection, moveEnd = moveEnd)
                }
            } catch (e: IllegalStateException) {
                val message = e.message.toString()
                when {
                    message == "Cannot perform this operation because there is no current transaction." ||
                    message == "Cannot perform this operation because the connection pool has been closed." ||
                    databasePattern.matcher(message).matches() ||
                    reopenExceptionPattern.matcher(message).matches() -> {
                        /* ignore this exceptions that connected with closing database */
                    }
                    else -> {
                        throw e
                    }
                }
                null
            }
            if (result != null) {
                notifyTabDataChanged()
            }
        } catch (e: SQLiteFullException) {
            ErrorReporter.report(
                    e,
                    "browser",
                    "session_db_full_error",
                    "Session DB is full",
                    null)
        }

        if (Log.isEnabled())
        logging.d{
            "perform moveTabToGroup transaction "+
            "tabId:${tabId} "+
            "groupId:${groupId} "+
            "keepSelection:${keepSelection} "+
            "moveEnd:${moveEnd} "
        }
    }

    companion object {
        /**
         * matches() needs the whole message to fit. For example, "The database 'x' is not open."
         * matches, but the same text without the final dot does not.
         */
        val databasePattern = Pattern.compile(
                "^The database .* is not open\\.$")
        /**
         * With no trailing anchor, any suffix after this prefix still matches.
         */
        val reopenExceptionPattern =
                Pattern.compile("^attempt to re-open an already-closed object.*")
    }
}
