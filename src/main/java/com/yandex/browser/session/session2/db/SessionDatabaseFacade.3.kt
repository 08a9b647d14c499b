package com.yandex.browser.session.session2.db

import android.database.sqlite.SQLiteFullException
import androidx.core.os.appendPlaceholders
import androidx.room.util.assertsAreIgnored
import androidx.room.util.convertUUIDToByte
import androidx.room.util.performSuspending
import androidx.room.withTransaction
import com.bumptech.glide.util.`GlideSuppliers$1`
import com.yandex.browser.pdf.domain.SafePdfLoader
import com.yandex.browser.perf.MD5ErrorReports
import com.yandex.browser.session.api.group.TabGroupUpdateData
import com.yandex.browser.session.tab.db.TabLinking
import com.yandex.browser.session.tab.db.TabNextLinking
import com.yandex.browser.session.tab.db.TabPreviousLinking
import com.yandex.browser.session.tab.db.TabSessionEntity
import com.yandex.camera.CameraApi
import java.util.Objects
import java.util.UUID
import java.util.concurrent.atomic.AtomicLong
import java.util.regex.Pattern

class SessionDatabaseFacade(
    @JvmField val sessionDatabaseProvider: CameraApi,
    @JvmField val histogramRecorder: SessionDatabaseHistogramRecorder?,
    @JvmField val nextAccessOrder: SafePdfLoader
) {
    private suspend fun removeTabsInTransaction(
        database: SessionDatabase,
        reason: Int,
        tabs: ArrayList<TabLinking>,
        activeTabId: UUID?
    ) {
        if (tabs.isNotEmpty()) {
            // Relink the neighbours of every removed tab so the remaining tabs stay chained.
            val updater = RemovedTabLinksUpdater()
            for (linking in tabs) {
                val id = linking.id
                // If an earlier removed tab already redirected this tab's links, the redirected
                // values are used and the entry is dropped, so no update targets a row about to be
                // deleted. For example, removing B and then C from A-B-C-D leaves only A.next = D
                // and D.previous = A. The result is the same in either order.
                val next = if (updater.nextUpdates.containsKey(id)) {
                    updater.nextUpdates.remove(id)
                } else {
                    linking.next
                }
                val previous = if (updater.previousUpdates.containsKey(id)) {
                    updater.previousUpdates.remove(id)
                } else {
                    linking.previous
                }
                if (previous != null) {
                    updater.nextUpdates[previous] = next
                }
                if (next != null) {
                    updater.previousUpdates[next] = previous
                }
            }

            // Neighbour links are rewritten before any row is deleted. The writes run with the
            // transaction flag set.
            val tabDao = database.tab()
            val previousLinks = ArrayList<TabPreviousLinking>(updater.previousUpdates.size)
            for ((key, value) in updater.previousUpdates) {
                previousLinks.add(TabPreviousLinking(key, value))
            }
            performSuspending(tabDao.__db, false, true) { connection ->
                tabDao.__updateAdapterOfTabPreviousLinkingAsTabEntity.handleMultiple(connection, previousLinks)
            }

            val nextLinks = ArrayList<TabNextLinking>(updater.nextUpdates.size)
            for ((key, value) in updater.nextUpdates) {
                nextLinks.add(TabNextLinking(key, value))
            }
            performSuspending(tabDao.__db, false, true) { connection ->
                tabDao.__updateAdapterOfTabNextLinkingAsTabEntity.handleMultiple(connection, nextLinks)
            }

            // Deleted in chunks to stay below SQLite's bound variable limit.
            for (chunk in tabs.chunked(999)) {
                val chunkDao = database.tab()
                val ids = ArrayList<UUID>(chunk.size)
                for (linking in chunk) {
                    ids.add(linking.id)
                }
                val builder = StringBuilder()
                builder.append("DELETE FROM tab WHERE id IN (")
                appendPlaceholders(ids.size, builder)
                val sql = builder.append(")").toString()
                performSuspending(chunkDao.__db, false, true) { connection ->
                    connection.prepare(sql).use { statement ->
                        var index = 1
                        for (id in ids) {
                            statement.bindBlob(index, convertUUIDToByte(id))
                            index++
                        }
                        statement.step()
                    }
                }
            }
        }

        // The active tab is restored only if it survived the deletion. A missing id leaves the
        // active tab as it was.
        if (activeTabId == null) {
            return
        }
        if (database.tab().tabById(activeTabId) == null) {
            if (!assertsAreIgnored()) {
                Objects.toString(activeTabId)
            }
            return
        }
        setActiveTab(database, TabSessionEntity(activeTabId))
        // Taking the next counter value marks the restored tab as the most recently accessed.
        val accessOrder = (nextAccessOrder.delegate as AtomicLong).getAndIncrement()
        database.tab().updateTabAccessOrder(activeTabId, accessOrder)
    }

    private suspend fun updateFolderIdInTransaction(
        database: SessionDatabase,
        tabIds: Collection<UUID>,
        folderId: UUID?
    ) {
        val tabDao = database.tab()
        val builder = StringBuilder()
        builder.append("UPDATE tab SET folder_id = ? WHERE id in (")
        appendPlaceholders(tabIds.size, builder)
        val sql = builder.append(")").toString()
        performSuspending(tabDao.__db, false, true) { connection ->
            connection.prepare(sql).use { statement ->
                if (folderId == null) {
                    statement.bindNull(1)
                } else {
                    statement.bindBlob(1, convertUUIDToByte(folderId))
                }
                var index = 2
                for (id in tabIds) {
                    statement.bindBlob(index, convertUUIDToByte(id))
                    index++
                }
                statement.step()
            }
        }
    }

    private suspend fun updateGroup(database: SessionDatabase, data: TabGroupUpdateData) {
        val groupDao = database.group()
        val id = data.id
        // This is a read-only lookup. A group that no longer exists is skipped without writing.
        val home = performSuspending(groupDao.__db, true, false) { connection ->
            groupDao.findGroupWithHome(connection, id)
        } ?: return
        val savedData = home.savableData()
        val updatedData = data.apply(savedData)
        // Unchanged data returns early, so an update that changes nothing issues no write.
        if (updatedData == savedData) {
            return
        }
        // The update is told whether the stored group had no home, along with the new data.
        val homeWasNull = savedData.home == null
        val updatedRows = database.group().updateGroup(updatedData, homeWasNull)
        if (!assertsAreIgnored() && updatedRows <= 0) {
            Objects.toString(savedData)
        }
    }

    suspend fun clearActiveTab() {
        // The action is recorded before the database is touched, so failed attempts are counted
        // too.
        histogramRecorder?.reportDatabaseAction(25)
        try {
            val db = ((sessionDatabaseProvider.mCameraParams as `GlideSuppliers$1`).value() as SessionDatabaseHolder).db
            try {
                db.withTransaction { db.tab().clearActiveTab() }
            } catch (e: IllegalStateException) {
                // Errors of a closed or already finished database are ignored.
                val message = e.message.toString()
                // Only these closed-database or missing-transaction messages are swallowed. Any
                // other IllegalStateException propagates.
                if (message != "Cannot perform this operation because there is no current transaction." &&
                    message != "Cannot perform this operation because the connection pool has been closed." &&
                    !databasePattern.matcher(message).matches() &&
                    !reopenExceptionPattern.matcher(message).matches()
                ) {
                    throw e
                }
            }
        } catch (e: SQLiteFullException) {
            // A full database is reported instead of thrown, so running out of space does not fail
            // the caller.
            MD5ErrorReports.report(e, "browser", "session_db_full_error", "Session DB is full", null)
        }
    }

    companion object {
        /**
         * The whole message must match, as in "The database x.db is not open.", while the reopen
         * pattern needs only the prefix.
         */
        @JvmField
        val databasePattern: Pattern = Pattern.compile("^The database .* is not open\\.$")

        @JvmField
        val reopenExceptionPattern: Pattern =
            Pattern.compile("^attempt to re-open an already-closed object.*")
    }
}
