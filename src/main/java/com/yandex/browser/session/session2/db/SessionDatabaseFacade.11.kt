package com.yandex.browser.session.session2.db

import android.database.sqlite.SQLiteFullException
import androidx.room.withTransaction
import com.yandex.android.common.logger.Log
import com.yandex.browser.perf.ErrorReporter
import com.yandex.browser.session.api.group.TabGroupUpdateData
import com.yandex.browser.session.api.tab.TabUpdateData
import java.util.Objects
import java.util.UUID
import java.util.regex.Pattern
import javax.inject.Provider

/**
 * Runs each session-database write in its own Room transaction. The holder is fetched from the
 * provider on every call rather than kept. Writes that hit a closed database are dropped, and a
 * full disk is reported instead of thrown.
 */
class SessionDatabaseFacade(
    @JvmField val sessionDatabaseProvider: Provider<SessionDatabaseHolder>,
    @JvmField val histogramRecorder: SessionDatabaseHistogramRecorder?,
) {

    suspend fun updateAllTabs(sessions: ArrayList<SingleTabSessionDM>) {
        histogramRecorder?.reportDatabaseAction(9)
        try {
            val sessionDatabaseHolder = sessionDatabaseProvider.get()
            val db = sessionDatabaseHolder.db
            val updated = try {
                db.withTransaction {
                    // With no sessions nothing is written, but listeners are still notified.
                    if (sessions.isEmpty()) return@withTransaction
                    val sessionSyncUpdate = ArrayList<InsertSessionStatement>(sessions.size)
                    val consumer = object : Consumer<InsertSessionStatement> {
                        override fun consume(value: InsertSessionStatement) {
                            sessionSyncUpdate.add(value)
                        }
                    }
                    sessions.forEach { sessionDM ->
                        SessionUpdateOperationHolder.SESSION_MAPPER
                            .mapForUpdate(sessionDM, consumer)
                    }
                    // Tabs and pages are written in one transaction, so if either write fails both
                    // are rolled back.
                    db.tabDao().updateTabs(sessionSyncUpdate)
                    val pagesSyncUpdate = ArrayList<InsertPageStatement>(sessionSyncUpdate.size)
                    // Page statements are built from the tab statements already produced, walked
                    // through asUpdateReverseSequence, so they are derived from exactly what was
                    // written to tabs.
                    sessionSyncUpdate.asUpdateReverseSequence()
                        .forEach { statement ->
                            SessionUpdateOperationHolder.PAGE_MAPPER
                                .mapForUpdate(statement, object : Consumer<InsertPageStatement> {
                                    override fun consume(value: InsertPageStatement) {
                                        pagesSyncUpdate.add(value)
                                    }
                                })
                        }
                    db.tabDao().updatePages(pagesSyncUpdate)
                }
            } catch (e: IllegalStateException) {
                // The database was closed underneath us: the update is dropped.
                val message = e.message.toString()
                // Only the closed-database messages listed here, plus the two patterns, are
                // swallowed. Any other IllegalStateException is rethrown. A null message becomes
                // the string "null", which matches none of them, so it is rethrown too.
                if (message != "Cannot perform this operation because there is no current transaction." &&
                    message != "Cannot perform this operation because the connection pool has been closed." &&
                    !databasePattern.matcher(message).matches() &&
                    !reopenExceptionPattern.matcher(message).matches()
                ) {
                    throw e
                }
                // Null marks an update that was dropped, so no change notification is sent for it.
                null
            }
            // This is reached whenever the transaction returned, even for an empty list. The early
            // return yields Unit, not null.
            if (updated != null) {
                notifyTabDataChanged()
            }
        } catch (e: SQLiteFullException) {
            // Wraps the whole write, including the provider lookup. The update is lost and only
            // reported; callers never see the exception.
            ErrorReporter.report(e, "browser", "session_db_full_error", "Session DB is full", null)
        }
    }

    suspend fun updateFolderIdForTabs(sessionIds: Collection<UUID>, folderId: UUID?) {
        try {
            val sessionDatabaseHolder = sessionDatabaseProvider.get()
            val db = sessionDatabaseHolder.db
            val updated = try {
                db.withTransaction {
                    // A null folderId is passed through to the DAO unchanged.
                    db.tabDao().updateFolderForTabs(sessionIds, folderId)
                }
            } catch (e: IllegalStateException) {
                // The database was closed underneath us: the update is dropped.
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
            if (updated != null) {
                notifyTabDataChanged()
            }
        } catch (e: SQLiteFullException) {
            ErrorReporter.report(e, "browser", "session_db_full_error", "Session DB is full", null)
        }
    }

    suspend fun updateTabData(data: TabUpdateData) {
        histogramRecorder?.reportDatabaseAction(8)
        try {
            val sessionDatabaseHolder = sessionDatabaseProvider.get()
            val db = sessionDatabaseHolder.db
            val updated = try {
                db.withTransaction {
                    // The mapper may return null, and then nothing is written.
                    SessionUpdateOperationHolder.SESSION_MAPPER.mapForUpdate(data)
                        ?.also { statement ->
                            db.tabDao().updateTabs(listOf(statement))
                            val pageStatements = ArrayList<InsertPageStatement>(1)
                            SessionUpdateOperationHolder.PAGE_MAPPER
                                .mapForUpdate(statement, object : Consumer<InsertPageStatement> {
                                    override fun consume(value: InsertPageStatement) {
                                        pageStatements.add(value)
                                    }
                                })
                            db.tabDao().updatePages(pageStatements)
                        }
                    // This forces a non-null Unit result, so a null mapping still counts as done
                    // and triggers notifyTabDataChanged.
                    Unit
                }
            } catch (e: IllegalStateException) {
                // The database was closed underneath us: the update is dropped.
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
            if (updated != null) {
                notifyTabDataChanged()
            }
        } catch (e: SQLiteFullException) {
            ErrorReporter.report(e, "browser", "session_db_full_error", "Session DB is full", null)
        }

        if (Log.isEnabled()) {
            Objects.toString(data.currentData.id)
        }
    }

    suspend fun updateTabGroup(data: TabGroupUpdateData) {
        histogramRecorder?.reportDatabaseAction(20)
        try {
            val sessionDatabaseHolder = sessionDatabaseProvider.get()
            val db = sessionDatabaseHolder.db
            // Group updates never call notifyTabDataChanged, whether they succeed or are dropped.
            try {
                db.withTransaction {
                    SessionUpdateOperationHolder.TAB_GROUP_MAPPER.mapForUpdate(data)
                        ?.let { statement ->
                            db.tabGroupDao().updateGroupsData(statement)
                        }
                }
            } catch (e: IllegalStateException) {
                // The database was closed underneath us: the update is dropped.
                val message = e.message.toString()
                if (message != "Cannot perform this operation because there is no current transaction." &&
                    message != "Cannot perform this operation because the connection pool has been closed." &&
                    !databasePattern.matcher(message).matches() &&
                    !reopenExceptionPattern.matcher(message).matches()
                ) {
                    throw e
                }
            }
        } catch (e: SQLiteFullException) {
            ErrorReporter.report(e, "browser", "session_db_full_error", "Session DB is full", null)
        }

        if (Log.isEnabled()) {
            Objects.toString(data)
        }
    }

    suspend fun updateTabGroups(groups: Collection<TabGroupUpdateData>) {
        histogramRecorder?.reportDatabaseAction(21)
        try {
            val sessionDatabaseHolder = sessionDatabaseProvider.get()
            val db = sessionDatabaseHolder.db
            try {
                db.withTransaction {
                    val updateStatements =
                        ArrayList<InsertGroupStatement>(groups.size)
                    val updatePropertiesStatements =
                        ArrayList<InsertPropertiesStatement>(groups.size)
                    // Splits the mapper output by statement type. A subtype other than these two
                    // matches no branch and is silently discarded.
                    val consumer = object : Consumer<InsertPartialStatement> {
                        override fun consume(value: InsertPartialStatement) {
                            when (value) {
                                is InsertGroupStatement -> updateStatements.add(value)
                                is InsertPropertiesStatement ->
                                    updatePropertiesStatements.add(value)
                            }
                        }
                    }
                    groups.forEach { groupDM ->
                        SessionUpdateOperationHolder.TAB_GROUP_MAPPER
                            .mapForUpdate(groupDM, consumer)
                    }
                    // Groups are written before their properties, both inside the same
                    // transaction.
                    db.tabGroupDao().updateGroups(updateStatements)
                    db.tabGroupDao().updateTabProperties(updatePropertiesStatements)
                }
            } catch (e: IllegalStateException) {
                // The database was closed underneath us: the update is dropped.
                val message = e.message.toString()
                if (message != "Cannot perform this operation because there is no current transaction." &&
                    message != "Cannot perform this operation because the connection pool has been closed." &&
                    !databasePattern.matcher(message).matches() &&
                    !reopenExceptionPattern.matcher(message).matches()
                ) {
                    throw e
                }
            }
        } catch (e: SQLiteFullException) {
            ErrorReporter.report(e, "browser", "session_db_full_error", "Session DB is full", null)
        }

        if (Log.isEnabled()) {
            Objects.toString(groups)
        }
    }

    companion object {
        /**
         * matches() needs the whole message to fit, including the trailing period. For example,
         * "The database 'x' is not open." matches, but the same text without the period does not.
         */
        @JvmField
        val databasePattern: Pattern = Pattern.compile("^The database .* is not open\\.$")

        @JvmField
        val reopenExceptionPattern: Pattern =
            Pattern.compile("^attempt to re-open an already-closed object.*")
    }
}
