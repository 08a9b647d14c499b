package com.yandex.browser.session.session2.db

import android.database.sqlite.SQLiteFullException
import androidx.room.withTransaction
import com.bumptech.glide.util.`GlideSuppliers$1`
import com.yandex.android.common.logger.Log
import com.yandex.browser.perf.sendSqlFullError
import com.yandex.browser.report.realtime.RedirLogReporter
import com.yandex.browser.session.api.session2.TabSessionDataSnapshot
import com.yandex.browser.session.api.tab.TabSavableData
import com.yandex.browser.session.tab.DataFeatureFlags
import com.yandex.browser.utils.Barrier
import com.yandex.camera.CameraApi
import java.util.Objects
import java.util.UUID
import java.util.regex.Pattern
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.cancellable
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.isActive
import kotlin.coroutines.coroutineContext

internal class SessionDatabaseFacade(
    private val sessionDatabaseProvider: CameraApi,
    private val histogramRecorder: SessionDatabaseHistogramRecorder?
) {

    /**
     * Conflated, so several change signals sent before the collector reads collapse into one
     * refetch, and sending never suspends.
     */
    private val tabDataUpdateChannel: Channel<Unit> by lazy { Channel<Unit>(Channel.CONFLATED) }

    suspend fun clearParentRelationship(tabId: UUID) {
        // Recorded before the attempt, so the action is counted even when it fails or is ignored.
        histogramRecorder?.reportDatabaseAction(13)
        try {
            val database = ((sessionDatabaseProvider.mCameraParams as `GlideSuppliers$1`).value() as SessionDatabaseHolder).db
            try {
                database.withTransaction {
                    database.tab().clearParentRelationship(tabId)
                }
            } catch (ex: IllegalStateException) {
                // Errors of a closed database or a finished transaction are recognized by message and ignored
                with(ex.message.toString()) {
                    // Messages are matched exactly or by pattern; any other IllegalStateException
                    // is rethrown.
                    if (this == "Cannot perform this operation because there is no current transaction." ||
                        this == "Cannot perform this operation because the connection pool has been closed." ||
                        databasePattern.matcher(this).matches() ||
                        reopenExceptionPattern.matcher(this).matches()
                    ) {
                        // Just ignore
                        null
                    } else {
                        throw ex
                    }
                }
            }?.also {
                // Runs only when the transaction returned a non-null result; an ignored
                // closed-database error yields null and skips the notification.
                notifyTabDataChanged()
            }
        } catch (cause: SQLiteFullException) {
            // A full database is reported and swallowed, so the caller continues as if the update
            // was done.
            cause.sendSqlFullError("browser", "session_db_full_error", "Session DB is full", null)
        }
        if (Log.isEnabled()) {
            Objects.toString(tabId)
        }
    }

    /**
     * Each tab is reported before its state row is deleted, so the report is sent even if the
     * delete throws; an empty sequence does nothing.
     */
    suspend fun clearTabStateData(database: SessionDatabase, tabStates: Sequence<TabSavableData>) =
        tabStates.forEach { data ->
            RedirLogReporter.logServiceError("browser", "session_db_tab_state_error", "Failed to restore tab data", null) {
                raw["id"] = data.id.toString()
                raw["current_url"] = data.currentHistoryItem?.url
                raw["target_url"] = data.initialUrl
                raw["title"] = data.title
            }
            database.tab().deleteTabState(data.id)
        }

    suspend fun collectTabData(barrier: Barrier) {
        // No fetch happens until the first change signal arrives.
        tabDataUpdateChannel.receive()
        // Stops on cancellation; receive also throws when the coroutine is cancelled while
        // waiting.
        while (coroutineContext.isActive) {
            // Every fetch uses both flags off.
            val features = DataFeatureFlags(false, false)
            @Suppress("UNCHECKED_CAST")
            (barrier.mOnBarrierStateChangedListener as MutableStateFlow<TabSessionDataSnapshot?>).value =
                fetchTabData(features)
            tabDataUpdateChannel.receive()
        }
    }

    suspend fun collectTabGroupData(barrier: Barrier) {
        try {
            val queries = ((sessionDatabaseProvider.mCameraParams as `GlideSuppliers$1`).value() as SessionDatabaseHolder)
                .db.group().flowOf()
            // collectLatest drops work for an older emission once a newer one arrives, so the
            // barrier ends up holding the latest groups.
            queries.cancellable().collectLatest { groups ->
                @Suppress("UNCHECKED_CAST")
                (barrier.mOnBarrierStateChangedListener as MutableStateFlow<Any?>).value = groups
            }
        } catch (cause: SQLiteFullException) {
            cause.sendSqlFullError("browser", "session_db_full_error", "Session DB is full", null)
        }
    }

    suspend fun deleteCloudyGroups() {
        histogramRecorder?.reportDatabaseAction(28)
        try {
            val database = ((sessionDatabaseProvider.mCameraParams as `GlideSuppliers$1`).value() as SessionDatabaseHolder).db
            try {
                database.withTransaction {
                    database.group().deleteCloudyGroups()
                }
            } catch (ex: IllegalStateException) {
                // Errors of a closed database or a finished transaction are recognized by message and ignored
                with(ex.message.toString()) {
                    if (this == "Cannot perform this operation because there is no current transaction." ||
                        this == "Cannot perform this operation because the connection pool has been closed." ||
                        databasePattern.matcher(this).matches() ||
                        reopenExceptionPattern.matcher(this).matches()
                    ) {
                        // Just ignore
                        null
                    } else {
                        throw ex
                    }
                }
            }?.also {
                notifyTabDataChanged()
            }
        } catch (cause: SQLiteFullException) {
            cause.sendSqlFullError("browser", "session_db_full_error", "Session DB is full", null)
        }
    }

    /**
     * Returns null when the error is ignored, the database is full, or previewAndThumbnail() gives
     * null.
     */
    suspend fun dropPreview(tabId: UUID): Unit? =
        try {
            val database = ((sessionDatabaseProvider.mCameraParams as `GlideSuppliers$1`).value() as SessionDatabaseHolder).db
            try {
                database.withTransaction { database.previewAndThumbnail()?.drop(tabId, mark = true) }
            } catch (ex: IllegalStateException) {
                // Errors of a closed database or a finished transaction are recognized by message and ignored
                with(ex.message.toString()) {
                    if (this == "Cannot perform this operation because there is no current transaction." ||
                        this == "Cannot perform this operation because the connection pool has been closed." ||
                        databasePattern.matcher(this).matches() ||
                        reopenExceptionPattern.matcher(this).matches()
                    ) {
                        // Just ignore
                        null
                    } else {
                        throw ex
                    }
                }
            }
        } catch (cause: SQLiteFullException) {
            cause.sendSqlFullError("browser", "session_db_full_error", "Session DB is full", null)
            null
        }

    companion object {
        @JvmField
        val databasePattern: Pattern = Pattern.compile("^The database .* is not open\\.$")

        @JvmField
        val reopenExceptionPattern: Pattern = Pattern.compile("^attempt to re-open an already-closed object.*")
    }
}
