/*
 * Persists browser-session tabs and tab groups in a Room database taken from
 * sessionDatabaseProvider on each call. Most public suspend methods share one shape: they report
 * an action code to the optional histogram recorder, run their work inside withTransaction, ignore
 * an IllegalStateException whose message matches one of four closed-database cases, and log an
 * SQLiteFullException as a service error. When a write's transaction yields a non-null result, the
 * method calls notifyTabDataChanged. That signal wakes collectTabData, which refetches a snapshot
 * and publishes it into a barrier's state flow. The internal helpers keep each tab's previous and
 * next UUIDs consistent, so the tabs form a doubly linked chain. They also hand out access orders
 * from the shared nextAccessOrder counter.
 */
package com.yandex.browser.session.session2.db

import android.app.Application
import android.database.sqlite.SQLiteConstraintException
import android.database.sqlite.SQLiteFullException
import android.graphics.Bitmap
import android.os.SystemClock
import androidx.annotation.Nullable
import androidx.core.os.appendPlaceholders
import androidx.room.util.DBUtilApp
import androidx.room.util.assertsAreIgnored
import androidx.room.util.convertUUIDToByte
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.room.withTransaction
import com.yandex.android.common.logger.Log
import com.yandex.browser.lib.tab.params.group.TabGroupId
import com.yandex.browser.lib.tab.state.TabState
import com.yandex.browser.report.realtime.RedirLogReporter
import com.yandex.browser.rtm.ErrorLevel
import com.yandex.experiments.`ExperimentsManager$$ExternalSyntheticLambda0`
import com.yandex.browser.root.`MainRoot$3`
import com.yandex.browser.session.BrowserSessionReporter
import com.yandex.browser.session.api.group.TabGroupSavableData
import com.yandex.browser.session.api.group.TabGroupUpdateData
import com.yandex.browser.session.api.session2.TabSessionDataSnapshot
import com.yandex.browser.session.api.tab.TabSavableData
import com.yandex.browser.session.api.tab.TabUpdateData
import com.yandex.browser.session.tab.DataFeatureFlags
import com.yandex.browser.session.tab.TabDataCollector
import com.yandex.browser.session.tab.`TabDataCollector$$ExternalSyntheticLambda1`
import com.yandex.browser.session.api.tab.TabOrders
import com.yandex.browser.report.realtime.RTErrorDelegate
import com.yandex.browser.session.tab.db.TabEntity
import com.yandex.browser.session.tab.db.TabLinking
import com.yandex.browser.session.tab.db.TabNextLinking
import com.yandex.browser.session.tab.db.TabPreviousLinking
import com.yandex.browser.session.tab.db.TabSessionEntity
import com.yandex.browser.session.tab.db.TabTypeConverters
import com.yandex.browser.session.tab.db.TabWithActivation
import com.yandex.browser.session.tabstates.api.providers.TabStatesFactory
import com.yandex.browser.tabs.PreferencesBasedChromiumIdGenerator
import com.yandex.browser.utils.Barrier
import com.yandex.yatagan.Optional
import java.util.ArrayList
import java.util.Collections
import java.util.LinkedList
import java.util.Objects
import java.util.UUID
import java.util.concurrent.atomic.AtomicLong
import java.util.regex.Pattern
import javax.inject.Inject
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.cancellable
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.isActive
import ru.yandex.mt.collections.recordTimesHistogram
import ru.yandex.searchlib.stat.ParamsBuilder

/** Logs a service error with the exception's stack trace attached. */
private fun logServiceError(e: Exception, service: String, source: String, message: String, level: ErrorLevel?) =
    RedirLogReporter.logServiceError(service, source, message, level, `ExperimentsManager$$ExternalSyntheticLambda0`(4, e))

/**
 * Runs the session database's reads and writes. Each write fetches the database from the
 * provider, reports a full disk instead of throwing, and ignores the errors of a closed database.
 */
class SessionDatabaseFacade @Inject internal constructor(
    @JvmField val context: Application,
    @JvmField val chromiumIdGenerator: PreferencesBasedChromiumIdGenerator,
    @JvmField internal val sessionReporter: BrowserSessionReporter,
    @JvmField val sessionDatabaseProvider: SessionDatabaseProvider,
    mainRoot: `MainRoot$3`,
    histogramRecorderOptional: Optional<SessionDatabaseHistogramRecorder>,
    private val tabStatesFactory: TabStatesFactory,
    private val tabTypeConverters: TabTypeConverters,
) {
    // Null when the injected optional is empty; every
    // `histogramRecorder?.reportDatabaseAction(...)` call in this class then does nothing.
    @JvmField
    val histogramRecorder: SessionDatabaseHistogramRecorder? = histogramRecorderOptional.value
    // Shared counter that starts at 0. getAndIncrement gives each activated tab a distinct order
    // that grows over time, so the latest activation gets the largest value. The same counter is
    // passed to TabDataCollector in fetchTabData. It is atomic because several suspend calls on
    // this facade may run at once.
    @JvmField
    val nextAccessOrder = AtomicLong()

    // A CONFLATED channel holds at most one pending Unit. Any number of notifyTabDataChanged calls
    // made before collectTabData receives collapse into a single refetch. The channel is created
    // on first access.
    private val tabDataUpdateChannel: Channel<Unit> by lazy { Channel<Unit>(Channel.CONFLATED) }

    // Clears the active mark on every tab first and then saves the given entity. Passing null
    // therefore leaves no active tab, which is how clearActiveTab uses it. The reset must come
    // before the save, or it would also clear the tab just saved. Callers run this inside a
    // transaction, so both statements commit together.
    internal suspend fun setActiveTab(database: SessionDatabase, activeTab: TabSessionEntity?) {
        database.tab().resetActiveTab()

        activeTab?.let {
            database.tab().save(it)
        }
    }

    // Unlinks the tab from its neighbours and relinks it beside the target, all within the
    // caller's transaction. For example, take the chain A-B-C-D and move B after C (before =
    // false). A.next becomes C and C.previous becomes A; B gets previous C and next D; then C.next
    // and D.previous point to B, which gives A-C-B-D. With a null targetId both new neighbours are
    // null, so the tab is left with no links at all.
    internal suspend fun moveTabInTransaction(
        database: SessionDatabase,
        id: UUID,
        targetId: UUID?,
        before: Boolean
    ) {
        // When the tab row is not found the method returns before any link is written, so a
        // partial move never happens.
        val tabEntity = database.tab().tabById(id)
        if (tabEntity == null) {
            // Requested tab is missing: nothing to move.
            if (!DBUtilApp.assertsAreIgnored()) {
                Objects.toString(id)
            }
            return
        }

        // The target row is loaded before the moving tab is unlinked, so its previous and next
        // fields still hold the values read at this point.
        val targetTab = if (targetId == null) {
            null
        } else {
            val target = database.tab().tabById(targetId)
            if (target == null) {
                // Target tab is missing: nothing to move.
                if (!DBUtilApp.assertsAreIgnored()) {
                    Objects.toString(targetId)
                }
                return
            }
            target
        }

        // Closes the gap the tab leaves: its old previous now points forward to its old next. The
        // next block does the reverse direction, and either end may be null at the head or tail of
        // the chain.
        tabEntity.previous?.let {
            database.tab().updateNextTabId(previousId = tabEntity.previous, nextId = tabEntity.next)
        }

        tabEntity.next?.let {
            database.tab()
                .updatePreviousTabId(nextId = tabEntity.next, previousId = tabEntity.previous)
        }

        // Picks the tab's new neighbours. Before the target, the tab sits between target.previous
        // and the target. After the target, it sits between the target and target.next.
        val targetPrev: UUID?
        val targetNext: UUID?
        if (before) {
            targetNext = targetTab?.id
            targetPrev = targetTab?.previous
        } else {
            targetNext = targetTab?.next
            targetPrev = targetTab?.id
        }

        // The tab's own two links are written first. The neighbours are then pointed back at it,
        // and each of those writes is skipped when the neighbour is null, i.e. when the tab
        // becomes the new head or tail.
        database.tab().updatePreviousTabId(tabEntity.id, targetPrev)
        database.tab().updateNextTabId(tabEntity.id, targetNext)

        targetPrev?.let {
            database.tab().updateNextTabId(previousId = targetPrev, nextId = tabEntity.id)
        }

        targetNext?.let {
            database.tab().updatePreviousTabId(nextId = targetNext, previousId = tabEntity.id)
        }
    }

    // Pairs a block that runs against a T receiver with the job that tracks it. complete and
    // cancel finish that job successfully or by cancellation.
    private class Work<T>(
        val job: CompletableJob,
        val block: suspend T.() -> Unit
    ) {
        fun complete() = job.complete()

        fun cancel() = job.cancel()
    }

    // Moves the linked chain of tabs from first to last before or after target.
    internal suspend fun moveTabsInTransaction(database: SessionDatabase, first: UUID, last: UUID, target: UUID, before: Boolean) {
        // All three endpoints must exist. If any lookup fails, the method returns before writing,
        // and the chain is left as it was.
        val firstTab = database.tab().tabById(first) ?: run {
            if (!DBUtilApp.assertsAreIgnored()) Objects.toString(first)
            return
        }
        val lastTab = database.tab().tabById(last) ?: run {
            if (!DBUtilApp.assertsAreIgnored()) Objects.toString(last)
            return
        }
        val targetTab = database.tab().tabById(target) ?: run {
            if (!DBUtilApp.assertsAreIgnored()) Objects.toString(target)
            return
        }

        // The run is already in place: it ends right before the target, or starts right after it,
        // so no row is written. For example, moving B..C before D in A-B-C-D hits the first check,
        // because D.previous is C.
        if (before && targetTab.previous == lastTab.id) return
        if (!before && targetTab.next == firstTab.id) return

        // Only the outer links of the run change, and the links between its inner tabs stay as
        // they are. For example, take A-B-C-D-E and move B..C after E. A.next becomes D and
        // D.previous becomes A. Then previous is E and next is E.next, which is null. So
        // B.previous becomes E, C.next becomes null and E.next becomes B, which gives A-D-E-B-C.
        firstTab.previous?.let { database.tab().updateNextTabId(it, lastTab.next) }
        lastTab.next?.let { database.tab().updatePreviousTabId(it, firstTab.previous) }

        val previous = if (before) targetTab.previous else targetTab.id
        val next = if (before) targetTab.id else targetTab.next

        database.tab().updatePreviousTabId(firstTab.id, previous)
        database.tab().updateNextTabId(lastTab.id, next)
        previous?.let { database.tab().updateNextTabId(it, firstTab.id) }
        next?.let { database.tab().updatePreviousTabId(it, lastTab.id) }
    }

    // Bridges the removed tab's neighbours, deletes its row and then activates activeTab with a
    // fresh access order. If activeTab is the tab just deleted, or any missing tab, the lookup
    // below fails and the active tab is left unchanged.
    internal suspend fun removeTabInTransaction(database: SessionDatabase, tab: TabEntity, activeTab: UUID?) {
        val previous = tab.previous
        val next = tab.next
        previous?.let { database.tab().updateNextTabId(it, next) }
        next?.let { database.tab().updatePreviousTabId(it, previous) }
        database.tab().deleteTab(tab.id)
        activeTab?.let {
            if (database.tab().tabById(activeTab) == null) {
                if (!DBUtilApp.assertsAreIgnored()) Objects.toString(activeTab)
                return
            }
            setActiveTab(database, TabSessionEntity(it))
            val order = nextAccessOrder.getAndIncrement()
            database.tab().updateTabAccessOrder(it, order)
        }
    }

    // Removes many tabs in one pass. The new links are first computed in memory, then written as
    // two batch updates, and the rows are deleted last. Finally activeTabId, when given and still
    // present, is made active with the next access order. An empty list skips straight to that
    // activation step.
    internal suspend fun removeTabsInTransaction(
        database: SessionDatabase,
        reason: Int,
        tabs: List<TabLinking>,
        activeTabId: UUID?
    ) {
        if (tabs.isNotEmpty()) {
            // Relink the neighbours of every removed tab so the remaining tabs stay chained.
            val updater = RemovedTabLinksUpdater()
            for (linking in tabs) {
                val id = linking.id
                // The containsKey check is needed because a stored update may itself be null, for
                // a removed tab at the chain's end, and remove returns null for a missing key too.
                // Taking the entry out also ensures that no link update is written for a row about
                // to be deleted.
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

            val tabDao = database.tab()
            // Each map is turned into linking rows and applied through the DAO's update adapter in
            // one performSuspending call, previous links first and next links second.
            val previousLinks = ArrayList<TabPreviousLinking>(updater.previousUpdates.size)
            for ((key, value) in updater.previousUpdates) {
                previousLinks.add(TabPreviousLinking(key as UUID, value as UUID?))
            }
            performSuspending(tabDao.__db, false, true) { connection ->
                tabDao.__updateAdapterOfTabPreviousLinkingAsTabEntity.handleMultiple(connection, previousLinks)
            }

            val nextLinks = ArrayList<TabNextLinking>(updater.nextUpdates.size)
            for ((key, value) in updater.nextUpdates) {
                nextLinks.add(TabNextLinking(key as UUID, value as UUID?))
            }
            performSuspending(tabDao.__db, false, true) { connection ->
                tabDao.__updateAdapterOfTabNextLinkingAsTabEntity.handleMultiple(connection, nextLinks)
            }

            // Deleted in chunks to stay below SQLite's bound variable limit.
            for (chunk in tabs.chunked(999)) {
                // With 999 ids per chunk, removing 2500 tabs runs three DELETE statements of 999,
                // 999 and 502 ids. The links are already rewritten by then, so the deletes only
                // drop rows.
                val chunkDao = database.tab()
                val ids = ArrayList<UUID>(chunk.size)
                for (linking in chunk) {
                    ids.add(linking.id)
                }
                // For three ids this builds "DELETE FROM tab WHERE id IN (?,?,?)". Placeholders
                // are 1-based, and each UUID is bound as a blob in the same order as the ids list.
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

        if (activeTabId == null) {
            return
        }
        // A missing active tab, for example one that was itself in the removed list, stops here,
        // and the active mark is left as it was.
        if (database.tab().tabById(activeTabId) == null) {
            if (!assertsAreIgnored()) {
                Objects.toString(activeTabId)
            }
            return
        }
        setActiveTab(database, TabSessionEntity(activeTabId))
        val accessOrder = nextAccessOrder.getAndIncrement()
        database.tab().updateTabAccessOrder(activeTabId, accessOrder)
    }

    // Placeholder 1 takes the folder id, and a null folderId binds SQL NULL, which clears the
    // folder. The tab ids fill placeholders from 2 upward. For two tabs the statement is "UPDATE
    // tab SET folder_id = ? WHERE id in (?,?)" with indexes 1, 2 and 3. All ids go into this one
    // statement, with no chunking.
    internal suspend fun updateFolderIdInTransaction(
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

    // Loads the stored group by id and returns when no row exists. The update is applied to the
    // saved data, and nothing is written when the result equals what is stored. Whether the saved
    // group had no home is passed along to the DAO update.
    internal suspend fun updateGroup(database: SessionDatabase, data: TabGroupUpdateData) {
        val groupDao = database.group()
        val id = data.id
        val home = groupDao.getGroupDataByHandle(id) ?: return
        val savedData = home.savableData()
        val updatedData = data.apply(savedData)
        if (updatedData == savedData) {
            return
        }
        val homeWasNull = savedData.home == null
        val updatedRows = database.group().updateGroup(updatedData, homeWasNull)
        if (!assertsAreIgnored() && updatedRows <= 0) {
            Objects.toString(savedData)
        }
    }

    // Clears the active mark inside a transaction. Unlike most writers here, this method does not
    // call notifyTabDataChanged, so collectTabData is not woken by it.
    suspend fun clearActiveTab() {
        histogramRecorder?.reportDatabaseAction(25)
        try {
            // Fetching the database sits inside the outer try, so a full-disk error raised while
            // it is obtained is logged the same way as one raised during the transaction.
            val db = sessionDatabaseProvider.get().db
            try {
                db.withTransaction { setActiveTab(db, null) }
            } catch (e: IllegalStateException) {
                // Errors of a closed or already finished database are ignored.
                val message = e.message.toString()
                // Four messages are ignored: no current transaction, a closed connection pool, a
                // database reported as not open, and a re-open of an already-closed object. The
                // last two use the companion patterns. Any other IllegalStateException is rethrown
                // to the caller.
                if (message != "Cannot perform this operation because there is no current transaction." &&
                    message != "Cannot perform this operation because the connection pool has been closed." &&
                    !databasePattern.matcher(message).matches() &&
                    !reopenExceptionPattern.matcher(message).matches()
                ) {
                    throw e
                }
            }
        } catch (e: SQLiteFullException) {
            logServiceError(e, "browser", "session_db_full_error", "Session DB is full", null)
        }
    }

    // Clears the parent link of one tab in a transaction. The trailing `?.also` runs only when the
    // try expression is non-null. The ignored-error branch yields null, so a skipped write sends
    // no notification.
    suspend fun clearParentRelationship(tabId: UUID) {
        histogramRecorder?.reportDatabaseAction(13)
        try {
            val database = sessionDatabaseProvider.get().db
            try {
                database.withTransaction {
                    database.tab().clearParentRelationship(tabId)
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
            logServiceError(cause, "browser", "session_db_full_error", "Session DB is full", null)
        }
        // Runs only when logging is enabled.
        if (Log.isEnabled()) {
            Objects.toString(tabId)
        }
    }

    // Consumes the sequence. For each tab it first reports a service error carrying the id,
    // current history URL, initial URL and title, and then deletes that tab's stored state. It
    // runs no transaction of its own; fetchTabData calls it after its read transaction has ended.
    suspend fun clearTabStateData(database: SessionDatabase, tabStates: Sequence<TabSavableData>) =
        tabStates.forEach { data ->
            RedirLogReporter.logServiceError("browser", "session_db_tab_state_error", "Failed to restore tab data", null) { error ->
                val raw = (error as RTErrorDelegate).additional.values
                raw["id"] = data.id.toString()
                raw["current_url"] = data.currentHistoryItem?.url
                raw["target_url"] = data.initialUrl
                raw["title"] = data.title
            }
            database.tab().deleteTabState(data.id)
        }

    // The first receive suspends until some write signals, so no snapshot is published before
    // that. After that, each received signal causes one fetchTabData with both feature flags
    // false, and the result replaces the barrier's state-flow value. The loop ends when the
    // coroutine is cancelled.
    suspend fun collectTabData(barrier: Barrier) {
        tabDataUpdateChannel.receive()
        while (coroutineContext.isActive) {
            val features = DataFeatureFlags(false, false)
            @Suppress("UNCHECKED_CAST")
            (barrier.mOnBarrierStateChangedListener as MutableStateFlow<TabSessionDataSnapshot?>).value =
                fetchTabData(features)
            tabDataUpdateChannel.receive()
        }
    }

    // Mirrors the group table's flow into the barrier's state flow. collectLatest drops work for
    // an older emission when a newer one arrives, and cancellable makes cancellation stop
    // collection between emissions. Only SQLiteFullException is caught here; an
    // IllegalStateException from a closed database propagates.
    suspend fun collectTabGroupData(barrier: Barrier) {
        try {
            val queries = sessionDatabaseProvider.get()
                .db.group().flowOf()
            queries.cancellable().collectLatest { groups ->
                @Suppress("UNCHECKED_CAST")
                (barrier.mOnBarrierStateChangedListener as MutableStateFlow<Any?>).value = groups
            }
        } catch (cause: SQLiteFullException) {
            logServiceError(cause, "browser", "session_db_full_error", "Session DB is full", null)
        }
    }

    // Runs the deletion block inside a transaction by invoking it directly with the current
    // continuation. A completed write notifies listeners; a write skipped on a closed database
    // does not.
    suspend fun deleteCloudyGroups() {
        histogramRecorder?.reportDatabaseAction(28)
        try {
            val database = sessionDatabaseProvider.get().db
            try {
                database.withTransaction {
                    suspendCoroutineUninterceptedOrReturn<Any?> { DeleteCloudyGroupsTransaction(database, null, this@SessionDatabaseFacade).invoke(it) }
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
            logServiceError(cause, "browser", "session_db_full_error", "Session DB is full", null)
        }
    }

    /**
     * Returns null when the error is ignored or the database is full.
     */
    suspend fun dropPreview(tabId: UUID): Unit? =
        try {
            val database = sessionDatabaseProvider.get().db
            try {
                database.withTransaction { suspendCoroutineUninterceptedOrReturn<Any?> { GetPreviewTransaction(database, null, this@SessionDatabaseFacade, tabId, 1).invoke(it) }; Unit }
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
            logServiceError(cause, "browser", "session_db_full_error", "Session DB is full", null)
            null
        }

    // Tab ids are taken from the savable data. A null activeTabId makes the block yield null, so
    // nothing is written and no notification is sent.
    suspend fun excludeFromFolder(tabs: ArrayList<TabSavableData>, activeTabId: UUID?) {
        try {
            val db = sessionDatabaseProvider.get().db
            // Transactions on a closed or already finished database yield null instead of failing
            val result = try {
                // The tabs are moved after activeTabId and leave their folder; with no such tab
                // nothing is moved.
                db.withTransaction { activeTabId?.let { moveTabsThenUpdateFolder(db, this@SessionDatabaseFacade, this@SessionDatabaseFacade, tabs.map { tab -> tab.id }, it) } }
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
            if (result != null) notifyTabDataChanged()
        } catch (e: SQLiteFullException) {
            logServiceError(e, "browser", "session_db_full_error", "Session DB is full", null)
        }
    }

    // Reads all tabs with their activation data in one transaction and builds a snapshot from
    // them. Before returning, it clears the state of tabs that the filter selects. An ignored
    // closed-database error or a full disk yields an empty snapshot rather than an exception.
    suspend fun fetchTabData(dataFeatureFlags: DataFeatureFlags): TabSessionDataSnapshot {
        histogramRecorder?.reportDatabaseAction(0)
        val snapshot: TabSessionDataSnapshot? = try {
            val db = sessionDatabaseProvider.get().db
            // The start time is taken before the transaction opens, so the recorded read time
            // includes any wait for the transaction.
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
            if (tabStates == null) {
                TabSessionDataSnapshot(emptyMap<Any, Any>(), null)
            } else {
                // Recorded only when the read succeeded. For example, a start of 1000 and an end
                // of 1042 uptime milliseconds records 42 ms.
                recordTimesHistogram(SystemClock.uptimeMillis() - start, "ABRO.TabSession.TabStatesReadTime")
                // The collector receives the shared access-order counter along with the rows and
                // the flags.
                val collected = TabDataCollector(tabStates, nextAccessOrder, dataFeatureFlags).snapshot
                // Tabs whose state failed to restore, in any group, are cleared before the snapshot is
                // returned. The sequence is lazy, so the filter runs only while it is consumed.
                val tabsToClear = collected.tabsByGroup.values.asSequence()
                    .flatMap { (it as TabOrders).defaultOrder.asSequence() as Sequence<TabSavableData> }
                    .filter { `TabDataCollector$$ExternalSyntheticLambda1`(28).invoke(it) as Boolean }
                // Runs after the read transaction has committed, so each tab-state delete is a
                // separate write outside it.
                clearTabStateData(db, tabsToClear)
                collected
            }
        } catch (e: SQLiteFullException) {
            logServiceError(e, "browser", "session_db_full_error", "Session DB is full", null)
            null
        }
        // Only the full-disk branch leaves snapshot null; this line turns it into the same empty
        // snapshot used for ignored errors.
        return snapshot ?: TabSessionDataSnapshot(emptyMap<Any, Any>(), null)
    }

    // Groups the rows by groupId; tabs with a null groupId form one group of their own. Each group
    // is keyed by tab id, the recovery helper returns the linkings to write, and all of them are
    // saved in one updateTabs call. This method opens no explicit transaction and sends no
    // notification.
    suspend fun fixFolderLinking(list: List<TabWithActivation>) {
        try {
            val db = sessionDatabaseProvider.get().db
            val tabsToUpdate = ArrayList<TabLinking>()
            for (group in list.groupBy { it.tab.groupId }.values) {
                val tabsById = group.associateBy({ it.tab.id }, { it.tab })
                tabsToUpdate.addAll(ParamsBuilder(tabsById).recoverTabFolders())
            }
            db.tab().updateTabs(tabsToUpdate)
        } catch (e: SQLiteFullException) {
            logServiceError(e, "browser", "session_db_full_error", "Session DB is full", null)
        }
    }

    // Same flow as fixFolderLinking, but each group's corrections come from
    // TabChainsLinker.changedTabs, and a histogram action is reported first.
    suspend fun fixTabDataLinking(list: List<TabWithActivation>) {
        histogramRecorder?.reportDatabaseAction(1)
        try {
            val db = sessionDatabaseProvider.get().db
            val tabsToUpdate = ArrayList<TabLinking>()
            for (group in list.groupBy { it.tab.groupId }.values) {
                val tabsById = group.associateBy({ it.tab.id }, { it.tab })
                tabsToUpdate.addAll(TabChainsLinker(tabsById).changedTabs)
            }
            db.tab().updateTabs(tabsToUpdate)
        } catch (e: SQLiteFullException) {
            logServiceError(e, "browser", "session_db_full_error", "Session DB is full", null)
        }
    }

    // Returns the stored preview, or null when there is none, when a closed-database error is
    // ignored, or when the disk is full.
    suspend fun getPreview(tabId: UUID): Bitmap? {
        return try {
            val db = sessionDatabaseProvider.get().db
            // Transactions on a closed or already finished database yield null instead of failing
            try {
                db.withTransaction { suspendCoroutineUninterceptedOrReturn<Any?> { GetPreviewTransaction(db, null, this@SessionDatabaseFacade, tabId, 0).invoke(it) } as Bitmap? }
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
            logServiceError(e, "browser", "session_db_full_error", "Session DB is full", null)
            null
        }
    }

  // A constraint violation on insert is caught so that the caller's loop and transaction continue,
  // and the group is not inserted. Other exceptions propagate.
  suspend fun insertGroup(database: SessionDatabase, data: TabGroupSavableData) {
    try {
      database.group().insertGroup(data)
    } catch (ignored: SQLiteConstraintException) {
      // A constraint violation on insert is tolerated
      if (!DBUtilApp.assertsAreIgnored()) {
        Objects.toString(data.id)
      }
    }
  }

  // Inserts one tab and relinks the chain in a single transaction, then notifies listeners when
  // the transaction yields a result. The helper takes attachToOpener before isExcluded, which is
  // the reverse of this method's parameter order.
  suspend fun insertTab(
    data: TabSavableData,
    groupId: UUID?,
    isExcluded: Boolean,
    attachToOpener: Boolean,
  ) {
    histogramRecorder?.reportDatabaseAction(2)
    try {
      val db = sessionDatabaseProvider.get().db
      val result = try {
        db.withTransaction {
          // The insert and its relinking share one Room transaction, so an exception rolls all
          // back. The callers pass (tab, target tab id, isForeground, before): the insert links the tab
          // beside the target, or after the group's last tab, and activates it when foreground.
          insertTabTransaction(db, data, groupId, attachToOpener, isExcluded)
        }
      } catch (e: IllegalStateException) {
        // Errors of a closed database or a finished transaction are ignored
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
      result?.run { notifyTabDataChanged() }
    } catch (e: SQLiteFullException) {
      logServiceError(
        e,
        "browser",
        "session_db_full_error",
        "Session DB is full",
        null,
      )
    }
    if (Log.isEnabled()) {
      Objects.toString(data)
    }
  }

  // Inserts one group through insertGroup, with no withTransaction wrapper and no closed-database
  // filter, so an IllegalStateException reaches the caller. No notification is sent.
  suspend fun insertTabGroup(data: TabGroupSavableData) {
    histogramRecorder?.reportDatabaseAction(15)
    try {
      insertGroup(
        sessionDatabaseProvider.get().db,
        data = data,
      )
    } catch (e: SQLiteFullException) {
      logServiceError(
        e,
        "browser",
        "session_db_full_error",
        "Session DB is full",
        null,
      )
    }
    if (Log.isEnabled()) {
      Objects.toString(data)
    }
  }

  // Inserts every group in one transaction. A closed-database error drops the whole batch, and no
  // notification is sent either way.
  suspend fun insertTabGroups(data: Collection<TabGroupSavableData>) {
    histogramRecorder?.reportDatabaseAction(16)
    try {
      val db = sessionDatabaseProvider.get().db
      try {
        // Each group goes through insertGroup, which tolerates a group that is already stored.
        db.withTransaction { InsertSavableTabGroupsBlock(db, data, this)() }
      } catch (e: IllegalStateException) {
        // Errors of a closed database or a finished transaction are ignored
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
      logServiceError(
        e,
        "browser",
        "session_db_full_error",
        "Session DB is full",
        null,
      )
    }
    if (Log.isEnabled()) {
      Objects.toString(data)
    }
  }

  // Runs the inclusion in one transaction and notifies listeners only when the block's result is
  // non-null.
  suspend fun includeTabsToFolder(tabsIds: Collection<UUID>, afterTabId: UUID, folderId: UUID) {
    try {
      val db = sessionDatabaseProvider.get().db
      val result = try {
        db.withTransaction { includeTabsToFolderTransaction(db, tabsIds, afterTabId, folderId) }
      } catch (e: IllegalStateException) {
        // Errors of a closed database or a finished transaction are ignored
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
      result?.run { notifyTabDataChanged() }
    } catch (e: SQLiteFullException) {
      logServiceError(
        e,
        "browser",
        "session_db_full_error",
        "Session DB is full",
        null,
      )
    }
  }

  // An empty list returns before the histogram action is reported or the database is fetched.
  suspend fun insertTabsAfter(
    insertedTabs: ArrayList<TabSavableData>,
    predecessorId: UUID?,
    activateLast: Boolean,
  ) {
    if (insertedTabs.isEmpty())
      return
    histogramRecorder?.reportDatabaseAction(3)
    try {
      val db = sessionDatabaseProvider.get().db
      val result = try {
        db.withTransaction {
          InsertTabsAfterTransactionBlock(db, this, insertedTabs, predecessorId, activateLast)()
        }
      } catch (e: IllegalStateException) {
        // Errors of a closed database or a finished transaction are ignored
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
      result?.run { notifyTabDataChanged() }
    } catch (e: SQLiteFullException) {
      logServiceError(
        e,
        "browser",
        "session_db_full_error",
        "Session DB is full",
        null,
      )
    }
    if (Log.isEnabled()) {
      Objects.toString(insertedTabs)
    }
  }

    // Moves a group to a new position in one transaction. The block's result is discarded, and no
    // notification is sent.
    suspend fun moveGroup(groupId: TabGroupId, position: Int) {
        histogramRecorder?.reportDatabaseAction(24)

        try {
            val sessionDatabase = sessionDatabaseProvider.get().db
            try {
                sessionDatabase.withTransaction {
                    moveGroupWithSafeTransaction(sessionDatabase, groupId, position)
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
            }
        } catch (e: SQLiteFullException) {
            logServiceError(
                    e,
                    "browser",
                    "session_db_full_error",
                    "Session DB is full",
                    null)
        }

        // Without braces, the if applies only to the Log.d call, and the string is built only when
        // logging is enabled.
        if (Log.isEnabled())
        Log.d(
            "perform moveGroup transaction "+
            "groupId:${groupId} "+
            "position:${position} "
        )
    }

    // A completed move notifies listeners; an ignored closed-database error yields null and skips
    // the notification.
    suspend fun moveTabAfter(tabId: UUID, targetId: UUID) {
        histogramRecorder?.reportDatabaseAction(11)

        try {
            val sessionDatabase = sessionDatabaseProvider.get().db
            val result = try {
                // One transaction: the tab is unlinked from its neighbours and linked in after the
                // target.
                sessionDatabase.withTransaction {
                    moveTabAfterTransaction(this@SessionDatabaseFacade, this@SessionDatabaseFacade, sessionDatabase, tabId, targetId)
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
            logServiceError(
                    e,
                    "browser",
                    "session_db_full_error",
                    "Session DB is full",
                    null)
        }

        if (Log.isEnabled())
        Log.d(
            "perform moveTabAfter transaction "+
            "tabId:${tabId} "+
            "targetId:${targetId} "
        )
    }

    // Records the same histogram action code as moveTabAfter.
    suspend fun moveTabBefore(tabId: UUID, targetId: UUID) {
        histogramRecorder?.reportDatabaseAction(11)

        try {
            val sessionDatabase = sessionDatabaseProvider.get().db
            val result = try {
                // Mirror of moveTabAfter: the tab is linked in before the target.
                sessionDatabase.withTransaction {
                    moveTabAfterTransactionWithAccessOrder(this@SessionDatabaseFacade, this@SessionDatabaseFacade, sessionDatabase, tabId, targetId)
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
            logServiceError(
                    e,
                    "browser",
                    "session_db_full_error",
                    "Session DB is full",
                    null)
        }

        if (Log.isEnabled())
        Log.d(
            "perform moveTabBefore transaction "+
            "tabId:${tabId} "+
            "targetId:${targetId} "
        )
    }

    // Both the activate and updateActiveTabAccessOrder flags are passed through to the transaction
    // helper unchanged. A completed move notifies listeners.
    suspend fun moveTabToGroup(tabId: UUID, groupId: TabGroupId, activate: Boolean, updateActiveTabAccessOrder: Boolean) {
        histogramRecorder?.reportDatabaseAction(23)

        try {
            val sessionDatabase = sessionDatabaseProvider.get().db
            val result = try {
                sessionDatabase.withTransaction {
                    moveTabToGroupWithTabTransaction(this, sessionDatabase, this, groupId, tabId, activate, updateActiveTabAccessOrder)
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
            logServiceError(
                    e,
                    "browser",
                    "session_db_full_error",
                    "Session DB is full",
                    null)
        }

        if (Log.isEnabled())
        Log.d(
            "perform moveTabToGroup transaction "+
            "tabId:${tabId} "+
            "groupId:${groupId} "+
            "activate:${activate} "+
            "updateActiveTabAccessOrder:${updateActiveTabAccessOrder} "
        )
    }

    // Calls the same helper as moveTabsBefore, with false as the last argument.
    suspend fun moveTabsAfter(
        tabId: UUID,
        prevId: UUID,
        selectedTabId: UUID,
    ) {
        histogramRecorder?.reportDatabaseAction(12)
        try {
            val db = sessionDatabaseProvider.get().db
            // Errors of a closed database are ignored, the transaction result is then null.
            val result = try {
                db.withTransaction {
                    moveTabsAfterTransaction(db, this@SessionDatabaseFacade, tabId, prevId, selectedTabId, false)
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
            logServiceError(e, "browser", "session_db_full_error", "Session DB is full", null)
        }
        // Debug log arguments are only evaluated when logging is enabled.
        if (Log.isEnabled()) {
            Objects.toString(tabId)
            Objects.toString(prevId)
            Objects.toString(selectedTabId)
        }
    }

    // Differs from moveTabsAfter only in passing true as the helper's last argument.
    suspend fun moveTabsBefore(
        tabId: UUID,
        nextId: UUID,
        selectedTabId: UUID,
    ) {
        histogramRecorder?.reportDatabaseAction(12)
        try {
            val db = sessionDatabaseProvider.get().db
            // Errors of a closed database are ignored, the transaction result is then null.
            val result = try {
                db.withTransaction {
                    moveTabsAfterTransaction(db, this@SessionDatabaseFacade, tabId, nextId, selectedTabId, true)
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
            logServiceError(e, "browser", "session_db_full_error", "Session DB is full", null)
        }
        // Debug log arguments are only evaluated when logging is enabled.
        if (Log.isEnabled()) {
            Objects.toString(tabId)
            Objects.toString(nextId)
            Objects.toString(selectedTabId)
        }
    }

    // trySend never suspends, so this can be called from non-suspending code. On the conflated
    // channel it keeps a single pending signal, however many calls arrive before it is received.
    fun notifyTabDataChanged() {
        tabDataUpdateChannel.trySend(Unit)
    }

    // Writes the group order from the given id list in one transaction. No notification follows.
    suspend fun orderTabGroups(groups: List<UUID>) {
        histogramRecorder?.reportDatabaseAction(22)
        try {
            val db = sessionDatabaseProvider.get().db
            // Errors of a closed database are ignored.
            try {
                db.withTransaction {
                    orderTabGroupsTransaction(db, groups)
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
        } catch (e: SQLiteFullException) {
            logServiceError(e, "browser", "session_db_full_error", "Session DB is full", null)
        }
        // Debug log arguments are only evaluated when logging is enabled.
        if (Log.isEnabled()) {
            Objects.toString(groups)
        }
    }

    // Removes all tabs in one transaction and notifies listeners when it completes.
    suspend fun removeAllTabs() {
        histogramRecorder?.reportDatabaseAction(6)
        try {
            val db = sessionDatabaseProvider.get().db
            // Errors of a closed database are ignored, the transaction result is then null.
            val result = try {
                db.withTransaction {
                    removeAllTabsTransaction(db)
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
            logServiceError(e, "browser", "session_db_full_error", "Session DB is full", null)
        }
    }

    // The removal is reported to BrowserSessionReporter after the try. This happens even when the
    // transaction was skipped because the database was closed or full.
    suspend fun removeTab(syncId: UUID, groupId: UUID?) {
        histogramRecorder?.reportDatabaseAction(4)
        try {
            val db = sessionDatabaseProvider.get().db
            val result = try {
                db.withTransaction {
                    removeTabWithinTransaction(db, this@SessionDatabaseFacade, syncId, this@SessionDatabaseFacade, groupId)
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
            logServiceError(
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
        BrowserSessionReporter.reportTabsRemovedFromDatabase(Collections.singletonList(syncId))
    }

    // Deletes every tab of the group in one transaction. The group row itself is left to
    // removeTabGroup.
    suspend fun removeGroupTabs(tabGroupId: TabGroupId) {
        histogramRecorder?.reportDatabaseAction(7)
        try {
            val db = sessionDatabaseProvider.get().db
            val result = try {
                db.withTransaction {
                    db.tab().deleteGroupTabs(tabGroupId)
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
            logServiceError(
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

    // Runs the home-data removal in one transaction. The result is not kept and no notification
    // follows.
    suspend fun removeHomeData(tabGroupId: TabGroupId) {
        histogramRecorder?.reportDatabaseAction(18)
        try {
            val db = sessionDatabaseProvider.get().db
            try {
                db.withTransaction {
                    removeHomeDataInTransaction(db, tabGroupId)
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
            logServiceError(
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

    // Wraps the single id in a list and uses the same transaction helper as removeTabsBySyncIds.
    // As in removeTab, the report is sent whether or not the write ran.
    suspend fun removeTabBySyncId(tabSyncId: UUID) {
        histogramRecorder?.reportDatabaseAction(26)
        try {
            val db = sessionDatabaseProvider.get().db
            val result = try {
                db.withTransaction {
                    db.removeTabsBySyncIdsInTransaction(this@SessionDatabaseFacade, listOf(tabSyncId))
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
            logServiceError(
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
        BrowserSessionReporter.reportTabsRemovedFromDatabaseBySyncId(Collections.singletonList(tabSyncId))
    }

    // Uses performInTransactionSuspending on the group DAO's database, not withTransaction, and
    // has no closed-database filter. The tab DAO is fetched from the provider again inside the
    // block. No notification is sent.
    suspend fun removeTabGroup(tabGroupId: TabGroupId) {
        histogramRecorder?.reportDatabaseAction(17)
        try {
            val groupDao = sessionDatabaseProvider.get().db.group()
            // Both statements share one transaction, so the group and its tabs go together or not
            // at all.
            performInTransactionSuspending(groupDao.__db) {
                sessionDatabaseProvider.get().db.tab().deleteGroupTabs(tabGroupId)
                groupDao.removeTabGroupAndUpdateIndexes(tabGroupId)
            }
        } catch (e: SQLiteFullException) {
            logServiceError(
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

    // A single DAO call with no explicit transaction and no closed-database filter, and no
    // notification afterwards.
    suspend fun removeTabGroupBySyncUuid(uuid: UUID) {
        histogramRecorder?.reportDatabaseAction(19)
        try {
            val db = sessionDatabaseProvider.get().db
            db.group().removeTabGroupBySyncUuid(uuid)
        } catch (exception: SQLiteFullException) {
            logServiceError(exception, "browser", "session_db_full_error", "Session DB is full", null)
        }
        if (Log.isEnabled()) {
            uuid.toString()
        }
    }

    // Passes only the tab ids to the transaction helper. The removal report lists the same ids and
    // is sent even when the write was skipped.
    suspend fun removeTabs(removedTabs: ArrayList<TabSavableData>, activeTabId: UUID?) {
        histogramRecorder?.reportDatabaseAction(5)
        try {
            val db = sessionDatabaseProvider.get().db
            val result = try {
                db.withTransaction {
                    removeTabsWithinTransaction(db, this@SessionDatabaseFacade, this@SessionDatabaseFacade, removedTabs.map { it.id }, activeTabId)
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
                this.notifyTabDataChanged()
            }
        } catch (exception: SQLiteFullException) {
            logServiceError(exception, "browser", "session_db_full_error", "Session DB is full", null)
        }
        if (Log.isEnabled()) {
            removedTabs.toString()
        }
        BrowserSessionReporter.reportTabsRemovedFromDatabase(removedTabs.map { it.id })
    }

    // Removes the tabs matching the given sync ids in one transaction. The report is sent
    // afterwards whether or not the write ran.
    suspend fun removeTabsBySyncIds(syncIds: Collection<UUID>) {
        histogramRecorder?.reportDatabaseAction(27)
        try {
            val db = sessionDatabaseProvider.get().db
            val result = try {
                db.withTransaction {
                    db.removeTabsBySyncIdsInTransaction(this@SessionDatabaseFacade, syncIds)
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
            logServiceError(exception, "browser", "session_db_full_error", "Session DB is full", null)
        }
        if (Log.isEnabled()) {
            syncIds.toString()
        }
        BrowserSessionReporter.reportTabsRemovedFromDatabaseBySyncId(syncIds)
    }

    // A null tabId makes the block yield null: nothing is written and no notification is sent.
    // This public overload differs from the internal setActiveTab, which takes the database and an
    // entity.
    suspend fun setActiveTab(tabId: UUID?, tabUUIDForSync: UUID?, tabState: TabState?) {
        histogramRecorder?.reportDatabaseAction(10)
        try {
            val db = sessionDatabaseProvider.get().db
            val result = try {
                db.withTransaction {
                    tabId?.let { db.setActiveTabInTransaction(this@SessionDatabaseFacade, it, tabUUIDForSync, tabState) }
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
            logServiceError(exception, "browser", "session_db_full_error", "Session DB is full", null)
        }
        if (Log.isEnabled()) {
            tabUUIDForSync.toString()
            tabId.toString()
        }
    }

    // Stores the preview in a transaction. The return value is null when a closed-database error
    // was ignored or the disk was full; otherwise it is the block's result.
    suspend fun setPreview(tabId: UUID, tabPreview: Bitmap): Unit? {
        return try {
            val db = sessionDatabaseProvider.get().db
            try {
                db.withTransaction {
                    db.setPreviewInTransaction(this@SessionDatabaseFacade, tabPreview, tabId)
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
            logServiceError(exception, "browser", "session_db_full_error", "Session DB is full", null)
            null
        }
    }

    // Applies every update in one transaction, so either all of them commit or none do, and
    // notifies listeners on completion.
    suspend fun updateAllTabs(sessions: ArrayList<TabUpdateData>) {
        histogramRecorder?.reportDatabaseAction(9)
        try {
            val sessionDatabaseHolder = sessionDatabaseProvider.get()
            val db = sessionDatabaseHolder.db
            val updated = try {
                db.withTransaction {
                    updateAllTabsTransaction(db, sessions)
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
            logServiceError(e, "browser", "session_db_full_error", "Session DB is full", null)
        }
    }

    // Records no histogram action, unlike most writers. All tabs move to folderId, or out of any
    // folder when it is null, in one statement inside the transaction.
    suspend fun updateFolderIdForTabs(sessionIds: Collection<UUID>, folderId: UUID?) {
        try {
            val sessionDatabaseHolder = sessionDatabaseProvider.get()
            val db = sessionDatabaseHolder.db
            val updated = try {
                db.withTransaction {
                    updateFolderIdInTransaction(db, sessionIds, folderId)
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
            logServiceError(e, "browser", "session_db_full_error", "Session DB is full", null)
        }
    }

    // Applies one tab's update in a transaction. Only the tab id from currentData is used for the
    // debug-log check at the end.
    internal suspend fun updateTabData(data: TabUpdateData) {
        histogramRecorder?.reportDatabaseAction(8)
        try {
            val sessionDatabaseHolder = sessionDatabaseProvider.get()
            val db = sessionDatabaseHolder.db
            val updated = try {
                db.withTransaction {
                    updateTabDataTransaction(db, data)
                    // A non-null Unit marks the write as done, so listeners are told.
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
            logServiceError(e, "browser", "session_db_full_error", "Session DB is full", null)
        }

        if (Log.isEnabled()) {
            Objects.toString(data.currentData.id)
        }
    }

    // Runs updateGroup in a transaction. A missing or unchanged group writes nothing, and no
    // notification follows in any case.
    suspend fun updateTabGroup(data: TabGroupUpdateData) {
        histogramRecorder?.reportDatabaseAction(20)
        try {
            val sessionDatabaseHolder = sessionDatabaseProvider.get()
            val db = sessionDatabaseHolder.db
            try {
                db.withTransaction {
                    updateGroup(db, data)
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
            logServiceError(e, "browser", "session_db_full_error", "Session DB is full", null)
        }

        if (Log.isEnabled()) {
            Objects.toString(data)
        }
    }

    // Updates all groups in one transaction, so a closed-database error drops the whole batch. No
    // notification follows.
    suspend fun updateTabGroups(groups: Collection<TabGroupUpdateData>) {
        histogramRecorder?.reportDatabaseAction(21)
        try {
            val sessionDatabaseHolder = sessionDatabaseProvider.get()
            val db = sessionDatabaseHolder.db
            try {
                db.withTransaction {
                    InsertUpdatedTabGroupsBlock(db, groups, this@SessionDatabaseFacade)()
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
            logServiceError(e, "browser", "session_db_full_error", "Session DB is full", null)
        }

        if (Log.isEnabled()) {
            Objects.toString(groups)
        }
    }

    // matches() must cover the whole message. The first pattern accepts any path between "The
    // database " and " is not open." The second accepts any message that starts with the re-open
    // prefix, whatever follows.
    companion object {
        private val databasePattern: Pattern =
            Pattern.compile("^The database .* is not open\\.$")
        private val reopenExceptionPattern: Pattern =
            Pattern.compile("^attempt to re-open an already-closed object.*")
    }
}
