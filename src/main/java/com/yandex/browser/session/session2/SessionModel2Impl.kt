/*
 * Records browser session changes (tab inserts, removals, moves, active-tab switches, tab groups
 * and preview bitmaps) by forwarding them to SessionDatabaseFacade. Almost every public method
 * returns at once and launches the matching suspend helper in backgroundScope, whose dispatcher is
 * one dedicated thread, so jobs start there in the order they were launched. A few pieces of state
 * are touched on the caller's thread instead: finishOnCloseTabHolder in switchToTab, the
 * insertedTabs cache in checkDuplicate, and the cancel flag of each preview request. The
 * background jobs read those same flags and fields later on the worker thread.
 */
package com.yandex.browser.session.session2

import android.graphics.Bitmap
import android.util.LruCache

import androidx.core.util.Consumer

import com.yandex.browser.base.utils.async.Cancellable
import com.yandex.browser.lib.tab.params.group.TabGroupId
import com.yandex.browser.lib.tab.state.TabState
import com.yandex.browser.session.BrowserSessionReporter
import com.yandex.browser.session.api.TabPreviewStorage
import com.yandex.browser.session.api.group.TabGroupSavableData
import com.yandex.browser.session.api.group.TabGroupUpdateData
import com.yandex.browser.session.api.tab.TabCreationData
import com.yandex.browser.session.api.tab.TabSavableData
import com.yandex.browser.session.session2.db.SessionDatabaseFacade
import com.yandex.browser.session.tab.MutableTabSavableData
import com.yandex.browser.utils.Barrier
import com.yandex.report.ReportManager

import java.util.UUID
import java.util.concurrent.Executors

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.launch

class SessionModel2Impl(
    internal val databaseFacade: SessionDatabaseFacade,
    private val sessionReporter: BrowserSessionReporter,
    internal val finishOnCloseTabHolder: FinishOnCloseTabHolder
) : TabPreviewStorage {

    /**
     * A single-thread executor backs this dispatcher, so no two launched jobs run at the same
     * moment. The executor is created with the model and is never shut down here.
     */
    internal val backgroundDispatcher: CoroutineDispatcher = Executors.newSingleThreadExecutor().asCoroutineDispatcher()
    /**
     * The scope is built on first use without locking, and every later launch reuses it.
     * SupervisorJob keeps one failed job from cancelling the scope or its sibling jobs.
     */
    internal val backgroundScope by lazy(LazyThreadSafetyMode.NONE) {
        CoroutineScope(backgroundDispatcher + SupervisorJob())
    }

    /**
     * Handed to databaseFacade.collectTabGroupData, which fills it from the background thread.
     */
    val sessionData = Barrier(15)
    /**
     * Keyed by tab id. Android's LruCache evicts the least recently used entry once 200 are held,
     * so a duplicate is only noticed while the earlier entry is still cached.
     */
    internal val insertedTabs = LruCache<UUID, TabCreationData>(200)

    fun collectTabGroupData() {
        backgroundScope.launch {
            collectTabGroupDataFromDatabase()
        }
    }

    fun clearActiveTab() {
        backgroundScope.launch {
            clearActiveTabInDatabase()
        }
    }

    fun removeHomeData(groupId: TabGroupId) {
        backgroundScope.launch {
            removeHomeDataFromDatabase(groupId)
        }
    }

    fun deleteCloudyGroupsAndResetTab() {
        backgroundScope.launch {
            deleteCloudyGroupsAndResetTabInDatabase()
        }
    }

    fun closeTab(tab: TabSavableData, nextActiveTab: TabSavableData?) {
        backgroundScope.launch {
            removeTabFromDatabase(tab, nextActiveTab)
        }
    }

    fun moveTabAfter(from: TabSavableData, after: TabSavableData) {
        backgroundScope.launch {
            moveTabAfterInDatabase(from, after)
        }
    }

    fun moveTabBefore(from: TabSavableData, before: TabSavableData) {
        backgroundScope.launch {
            moveTabBeforeInDatabase(from, before)
        }
    }

    fun closeTabs(tabs: ArrayList<TabSavableData>, nextActiveTab: UUID?) {
        backgroundScope.launch {
            removeTabsFromDatabase(tabs, nextActiveTab)
        }
    }

    fun excludeTabsFromFolder(
        tabs: ArrayList<TabSavableData>,
        nextActiveTab: UUID?
    ) {
        backgroundScope.launch {
            excludeTabsFromFolderInDatabase(tabs, nextActiveTab)
        }
    }

    fun createTabAfter(
        newTab: MutableTabSavableData,
        after: TabSavableData?,
        isForeground: Boolean
    ) {
        backgroundScope.launch {
            insertTabAfterInDatabase(newTab, after, isForeground)
        }
    }

    fun insertTabAfterWithPosition(
        newTab: MutableTabSavableData,
        after: TabSavableData?,
        isForeground: Boolean
    ) {
        backgroundScope.launch {
            insertTabAfterWithPositionInDatabase(newTab, after, isForeground)
        }
    }

    fun removeTabBySyncId(syncId: UUID) {
        backgroundScope.launch {
            removeTabBySyncIdFromDatabase(syncId)
        }
    }

    fun removeTabGroupBySyncUuid(syncUuid: UUID) {
        backgroundScope.launch {
            removeTabGroupBySyncUuidFromDatabase(syncUuid)
        }
    }

    fun insertTabGroups(tabGroups: Collection<TabGroupSavableData>) {
        backgroundScope.launch {
            insertTabGroupsInDatabase(tabGroups)
        }
    }

    fun removeTabsBySyncIds(syncIds: Collection<UUID>) {
        backgroundScope.launch {
            removeTabsBySyncIdsInDatabase(syncIds)
        }
    }

    fun updateTabGroups(tabGroups: Collection<TabGroupUpdateData>) {
        backgroundScope.launch {
            updateTabGroupsInDatabase(tabGroups)
        }
    }

    fun moveTabsAfter(
        first: TabSavableData,
        after: TabSavableData,
        last: TabSavableData
    ) {
        backgroundScope.launch {
            moveTabsAfterInDatabase(first, after, last)
        }
    }

    fun moveTabsBefore(
        first: TabSavableData,
        before: TabSavableData,
        last: TabSavableData
    ) {
        backgroundScope.launch {
            moveTabsBeforeInDatabase(first, before, last)
        }
    }

    fun removeTabGroup(groupId: TabGroupId) {
        backgroundScope.launch {
            removeTabGroupFromDatabase(groupId)
        }
    }

    /**
     * The returned request acts as the cancel handle. Cancelling it before the job starts skips
     * the database write, but a write already underway is not stopped.
     */
    override fun storePreview(uuid: UUID, data: Bitmap): Cancellable {
        val request = PreviewRequest()
        backgroundScope.launch {
            storePreviewToDatabase(request, uuid, data)
        }
        return request
    }

    /**
     * The consumer is called on the background thread, not the caller's thread, and only if the
     * request is still not cancelled after the read.
     */
    override fun fetchPreview(uuid: UUID, consumer: Consumer<Bitmap?>): Cancellable {
        val request = PreviewRequest()
        backgroundScope.launch {
            fetchPreviewFromDatabase(request, uuid, consumer)
        }
        return request
    }

    override fun dropPreview(uuid: UUID) {
        backgroundScope.launch {
            dropPreviewInDatabase(uuid)
        }
    }

    private class PreviewRequest : Cancellable {
        @Volatile
        var cancelled = false

        override fun cancel() {
            cancelled = true
        }
    }

    /**
     * Remembers up to 200 last tab creation data to detect possible error with duplicate tab id
     */
    fun checkDuplicate(
        tabCreationData: TabCreationData
    ) {
        // This runs synchronously on the caller's thread and does not go through backgroundScope.
        val id = tabCreationData.id
        val initialState = tabCreationData.initialState
        val timeCreated = tabCreationData.timeCreated

        // The get also marks an existing entry as recently used, which delays its eviction.
        val prevData = insertedTabs[id]
        if (prevData != null) {
            val prevInitialState = prevData.initialState
            val prevTimeCreated = prevData.timeCreated
            // Every nullable field is turned into the literal "null" so the report map holds only
            // strings. time_diff_ms is the new creation time minus the previous one: for example,
            // 5000 and 4200 give "800".
            val args = mapOf(
                "new_group_id" to tabCreationData.groupId.toString(),
                "new_sync_id" to tabCreationData.syncId.toString(),
                "new_app_id" to (tabCreationData.applicationId ?: "null"),

                "prev_group_id" to prevData.groupId.toString(),
                "prev_sync_id" to prevData.syncId.toString(),
                "prev_app_id" to (prevData.applicationId ?: "null"),

                "new_time_created" to timeCreated.toString(),
                "prev_time_created" to prevTimeCreated.toString(),
                "time_diff_ms" to (timeCreated - prevTimeCreated).toString(),

                "new_url" to (initialState.url ?: "null"),
                "prev_url" to (prevInitialState.url ?: "null"),

                "new_title" to (initialState.title ?: "null"),
                "prev_title" to (prevInitialState.title ?: "null"),

                "new_parent_id" to (tabCreationData.parent?.id?.toString() ?: "null"),
                "prev_parent_id" to (prevData.parent?.id?.toString() ?: "null"),

                "new_folder_id" to (tabCreationData.folderId?.toString() ?: "null"),
                "prev_folder_id" to (prevData.folderId?.toString() ?: "null"),

                "stacktrace" to Thread.currentThread().stackTrace
                    .filterNot {
                        // A frame is dropped if its class lies outside com.yandex.browser, or if
                        // it is coroutine or Thread machinery, an inlined-lambda class, or a
                        // method whose name contains '$'. At most the first 20 remaining frames
                        // are kept, joined with " -> ".
                        it.className.startsWith("kotlinx.coroutines") ||
                                it.className.startsWith("kotlin.coroutines") ||
                                it.className.startsWith("java.lang.Thread") ||
                                it.className.contains("\$\$inlined") ||
                                it.methodName.contains("\$") ||
                                !it.className.startsWith("com.yandex.browser")
                    }
                    .take(20)
                    .joinToString(" -> ")
            )

            // plus merges the detail map after tab_id and context. The key sets do not overlap, so
            // nothing is overwritten.
            ReportManager.getReporter("main").logEvent("duplicate tab id", mapOf(
                "tab_id" to id.toString(),
                "context" to "insertTab"
            ).plus(args))
        }
        // put runs whether or not a duplicate was found. It replaces the earlier entry for the id,
        // so the next report compares against this creation.
        insertedTabs.put(id, tabCreationData)
    }

    fun switchToTab(
        activeTab: TabSavableData?,
        nextActiveTab: TabSavableData?,
        state: TabState?,
        isKeepCurrentTab: Boolean
    ) {
        // The holder is set synchronously, before the database job is even queued, so code reading
        // it right after this call already sees the new value. When the current tab is not kept,
        // the holder is cleared to null.
        val finishOnCloseTab = if (isKeepCurrentTab) activeTab else null
        finishOnCloseTabHolder.value = finishOnCloseTab
        backgroundScope.launch {
            switchToTabInDatabase(activeTab, nextActiveTab, state)
        }
    }

    private suspend fun switchToTabInDatabase(
        activeTab: TabSavableData?,
        nextActiveTab: TabSavableData?,
        state: TabState?
    ) {
        // The facade takes the next active tab's id first and the previous tab's id second. Either
        // id is null when its tab is null.
        databaseFacade.setActiveTab(nextActiveTab?.id, activeTab?.id, state)
    }

    private suspend fun clearActiveTabInDatabase() {
        databaseFacade.clearActiveTab()
    }

    private suspend fun collectTabGroupDataFromDatabase() {
        databaseFacade.collectTabGroupData(sessionData)
    }

    private suspend fun removeHomeDataFromDatabase(groupId: TabGroupId) {
        databaseFacade.removeHomeData(groupId)
    }

    private suspend fun deleteCloudyGroupsAndResetTabInDatabase() {
        databaseFacade.deleteCloudyGroups()
        // The holder is cleared on the background thread, only after deleteCloudyGroups has
        // returned without throwing.
        finishOnCloseTabHolder.value = null
    }

    internal suspend fun removeTabFromDatabase(
        tab: TabSavableData,
        nextActiveTab: TabSavableData?
    ) {
        databaseFacade.removeTab(tab.id, nextActiveTab?.id)
    }

    internal suspend fun moveTabAfterInDatabase(
        from: TabSavableData,
        after: TabSavableData
    ) {
        // Kotlin assert is checked only when JVM assertions are enabled. Otherwise equal ids reach
        // the facade unchecked.
        assert(from.id != after.id)
        databaseFacade.moveTabAfter(from.id, after.id)
    }

    internal suspend fun moveTabBeforeInDatabase(
        from: TabSavableData,
        before: TabSavableData
    ) {
        assert(from.id != before.id)
        databaseFacade.moveTabBefore(from.id, before.id)
    }

    private suspend fun removeTabsFromDatabase(
        tabs: ArrayList<TabSavableData>,
        nextActiveTab: UUID?
    ) {
        databaseFacade.removeTabs(tabs, nextActiveTab)
    }

    private suspend fun excludeTabsFromFolderInDatabase(
        tabs: ArrayList<TabSavableData>,
        nextActiveTab: UUID?
    ) {
        databaseFacade.excludeFromFolder(tabs, nextActiveTab)
    }

    internal suspend fun insertTabAfterInDatabase(
        newTab: MutableTabSavableData,
        after: TabSavableData?,
        isForeground: Boolean
    ) {
        // The last argument is always false here. insertTabAfterWithPositionInDatabase passes true
        // whenever an anchor tab is given.
        databaseFacade.insertTab(newTab, after?.id, isForeground, false)
    }

    internal suspend fun insertTabAfterWithPositionInDatabase(
        newTab: MutableTabSavableData,
        after: TabSavableData?,
        isForeground: Boolean
    ) {
        // Position is requested only when after is non-null. With no anchor, this call behaves
        // like insertTabAfterInDatabase.
        databaseFacade.insertTab(newTab, after?.id, isForeground, after != null)
    }

    private suspend fun removeTabBySyncIdFromDatabase(
        syncId: UUID
    ) {
        databaseFacade.removeTabBySyncId(syncId)
    }

    private suspend fun removeTabGroupBySyncUuidFromDatabase(
        syncUuid: UUID
    ) {
        databaseFacade.removeTabGroupBySyncUuid(syncUuid)
    }

    /**
     * Unlike most writes, this is not launched in backgroundScope. It runs in whatever coroutine
     * context the caller uses.
     */
    suspend fun saveGroup(tabGroup: TabGroupSavableData) {
        databaseFacade.insertTabGroup(tabGroup)
    }

    private suspend fun insertTabGroupsInDatabase(
        tabGroups: Collection<TabGroupSavableData>
    ) {
        databaseFacade.insertTabGroups(tabGroups)
    }

    private suspend fun removeTabsBySyncIdsInDatabase(
        tabGroups: Collection<UUID>
    ) {
        databaseFacade.removeTabsBySyncIds(tabGroups)
    }

    private suspend fun updateTabGroupsInDatabase(
        tabGroups: Collection<TabGroupUpdateData>
    ) {
        databaseFacade.updateTabGroups(tabGroups)
    }

    /**
     * Updates one group in the database; callers run it in backgroundScope themselves.
     */
    internal suspend fun updateTabGroup(data: TabGroupUpdateData) {
        databaseFacade.updateTabGroup(data)
    }

    internal suspend fun moveTabsAfterInDatabase(
        first: TabSavableData,
        after: TabSavableData,
        last: TabSavableData
    ) {
        assert(first.id != after.id)
        assert(last.id != after.id)
        // The facade takes the range ends first and the anchor last (first, last, after), which
        // differs from this method's parameter order. Keep that order if the signature changes.
        databaseFacade.moveTabsAfter(first.id, last.id, after.id)
    }

    internal suspend fun moveTabsBeforeInDatabase(
        first: TabSavableData,
        before: TabSavableData,
        last: TabSavableData
    ) {
        assert(first.id != before.id)
        assert(last.id != before.id)
        // As in moveTabsAfterInDatabase, the facade expects first, last and then the anchor.
        databaseFacade.moveTabsBefore(first.id, last.id, before.id)
    }

    private suspend fun removeTabGroupFromDatabase(
        groupId: TabGroupId
    ) {
        databaseFacade.removeTabGroup(groupId)
    }

    private suspend fun storePreviewToDatabase(
        request: PreviewRequest,
        uuid: UUID,
        data: Bitmap
    ) {
        // Checked when the job starts. If the caller cancelled while the job was still queued,
        // nothing is written.
        if (request.cancelled) return
        databaseFacade.setPreview(uuid, data)
    }

    private suspend fun fetchPreviewFromDatabase(
        request: PreviewRequest,
        uuid: UUID,
        consumer: Consumer<Bitmap?>
    ) {
        // The first check skips the database read entirely. The second check, after the read,
        // drops the result if the caller cancelled during the read.
        if (request.cancelled) return
        val preview = databaseFacade.getPreview(uuid)
        if (!request.cancelled) {
            consumer.accept(preview)
        }
    }

    private suspend fun dropPreviewInDatabase(
        uuid: UUID
    ) {
        databaseFacade.dropPreview(uuid)
    }
}
