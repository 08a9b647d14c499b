/*
 * Keeps one dialog's in-memory cache, its local database rows and the remote history service in
 * step, and tells registered listeners about added, removed and reloaded items and about load
 * errors. Cache writes and listener calls run in the caller's context. Database and remote work
 * runs on the background dispatcher, either awaited with withContext or started with launch in
 * dialogScope. A page load reads local data where allowed, then remote data, merges items still
 * pending from the first page, splits them by day with time items and writes them back to the
 * database. When the cache was empty before an insert or a successful remote load, dialog info is
 * then ensured in the database.
 */
package com.yandex.alice.histories.storage

import com.yandex.alice.network.request.ArpcException
import NAlice.NApi.NDialogHistory.TRemoveMessagesApiResponse
import android.content.Context
import androidx.room.util.DBUtilApp
import com.google.mlkit.vision.barcode.internal.zza
import com.yandex.alice.AliceHost
import com.yandex.alice.DialogId
import com.yandex.alice.DialogModelType
import com.yandex.alice.DialogModelTypeProvider
import com.yandex.alice.histories.HistoryDatabaseCleaner
import com.yandex.alice.history.core.HistoryRemoteRepositoryImpl
import com.yandex.alice.history.core.storage.AliceHistoryDatabaseFacade
import com.yandex.alice.history.core.storage.entities.HistoryEntity
import com.yandex.alice.model.DialogItem
import com.yandex.alice.storage.`AliceHistoryStorage$Listener`
import com.yandex.alice.storage.DialogCache
import com.yandex.alice.storage.DialogPage
import com.yandex.alicekit.core.base.ObserverList
import com.yandex.alicekit.core.utils.Clock
import com.yandex.android.common.logger.Log
import com.yandex.browser.lib.tab.TabSyncNewTabInfo
import com.yandex.browser.profiles.ProfileInfo
import com.yandex.yatagan.Optional
import com.yandex.yazeka.R
import flex.command.Command
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AliceHistoryStorageAliceV2Impl internal constructor(
    private val backgroundDispatcher: CoroutineDispatcher,
    internal val dialogScope: CoroutineScope,
    private val dialogCache: DialogCache,
    private val dialogIdProvider: AliceHost,
    private val dialogModelTypeProvider: DialogModelTypeProvider,
    clock: Clock,
    private val databaseFacade: AliceHistoryDatabaseFacade,
    historyEntityMapper: zza,
    private val historyRemoteDialogCreator: HistoryRemoteRepositoryImpl,
    private val historyRemoteMessageDeleter: Optional<HistoryRemoteRepositoryImpl>,
    private val historyDatabaseCleaner: HistoryDatabaseCleaner,
    private val historySessionHelper: TabSyncNewTabInfo,
    private val historyLoadingHelper: ProfileInfo,
    private val context: Context,
    private val aliceDialogsStorageV2: AliceDialogsStorageV2Impl,
) {

    /**
     * Listeners are called directly from whichever coroutine or thread changed the cache.
     */
    @JvmField val listeners = ObserverList<`AliceHistoryStorage$Listener`>()

    /**
     * Set during a first-page local load to the last item of the cache's items, and used later as
     * the point where trimming stops when that page's remote data arrives; cleared once used.
     */
    private var firstPendingItem: DialogItem? = null

    /**
     * With no deleter present, this fails with UnsupportedOperationException and touches nothing.
     * On success, every cached item with the same request id is dropped and reported to each
     * listener one by one. A failed result is returned as it is, with the cache unchanged.
     */
    suspend fun removeItemsByRequestId(requestId: String): Result<TRemoveMessagesApiResponse> {
        val remover = historyRemoteMessageDeleter.orElse(null) ?: return Result.failure(
            UnsupportedOperationException("Not implemented")
        )
        val result = withContext(backgroundDispatcher) {
            return@withContext remover.removeItemsByRequestId(requestId)
        }
        if (result.isSuccess) {
            val dialogItems: MutableList<DialogItem> = dialogCache.dialogItems
            // The matches are collected before removeAll mutates the shared cache list, so
            // listeners still receive the removed items.
            val removed = dialogItems.filter { it.requestId.stringValue == requestId }
            dialogItems.removeAll { it.requestId.stringValue == requestId }
            removed.forEach {
                for (listener in listeners) {
                    listener.onItemRemoved(it)
                }
            }
        }
        return result
    }

    /**
     * Skill dialogs are cleared only in the local database. Other dialogs go through the dialogs
     * storage, and the cache is emptied and listeners notified only if that call succeeds.
     */
    suspend fun clearHistory(): Result<Unit> {
        val dialogId = (dialogIdProvider.mAliceDependencies as DialogId).id as String
        val isSkillId = dialogIdProvider.isSkillId
        if (isSkillId) {
            return clearHistoryFromDatabase(dialogId)
        }
        val result = aliceDialogsStorageV2.clearHistory(dialogId)
        if (result.isSuccess) {
            dialogCache.dialogItems.clear()
            dialogCache.pages.clear()
            notifyItemsChanged()
        }
        return result
    }

    /**
     * Without a name a new local dialog is always created. With a name, the id of an existing
     * dialog with that name is reused, else a dialog with that name is created. Database
     * exceptions become a failure. map, unlike mapCatching, lets an exception from the remote
     * create escape. The result pairs the caller's id with the remote answer.
     */
    suspend fun createChat(id: String, name: String? = null) = withContext(backgroundDispatcher) {
        runCatching {
            if (name == null) databaseFacade.createNewDialog() else databaseFacade.findDialog(name)?.info?.id
                    ?: databaseFacade.createDialog(name)
        }.map { dialogId ->
            id to historyRemoteDialogCreator.create(dialogId)
        }
    }

    /**
     * Does nothing when no deleter is present, and logs and swallows any exception so a remote
     * failure never reaches the caller.
     */
    private suspend fun removeRemoteMessage(message: DialogItem) {
        val dialogId = (dialogIdProvider.mAliceDependencies as DialogId).id as String?
        withContext(backgroundDispatcher) {
            try {
                historyRemoteMessageDeleter.ifPresent {
                    it.deleteMessage(dialogId, message)
                }
            } catch (e: Exception) {
                Log.e("removeRemoteMessage", e)
            }
        }
    }

    /**
     * Returns success once the database call completes; an exception from it propagates instead.
     * The cache is cleared only after the database.
     */
    private suspend fun clearHistoryFromDatabase(dialogId: String): Result<Unit> {
        withContext(backgroundDispatcher) {
            databaseFacade.clearHistory(dialogId)
        }
        dialogCache.dialogItems.clear()
        dialogCache.pages.clear()
        notifyItemsChanged()
        return Result.success(Unit)
    }

    // Updates by local id when it is known, otherwise by the message id
    private suspend fun updateMessage(entity: HistoryEntity) {
        // An id of -1 marks an entity without a local row id. Such an entity is updated by message
        // id, and when that is also null nothing is written.
        if (entity.id != -1L) {
            databaseFacade.updateMessage(entity)
            return
        }
        val messageId = entity.messageId
        if (messageId == null) {
            DBUtilApp.assertsAreIgnored()
            return
        }
        databaseFacade.updateContentOfMessageByMessageId(messageId, entity)
    }


    /* internal */

    fun insert(message: DialogItem) {
        // Captured before insertInternal adds to the cache, because afterwards the cache would
        // never be empty.
        val needMakeSureDialogIsSavedToDb = dialogCache.dialogItems.isEmpty()

        // Insert a time item if there is no latest item or it is from an earlier day
        val sessionDialogCache = historySessionHelper.syncId as DialogCache
        // A day separator is added only when the session cache has page 0. Day numbers come from
        // integer division by ONE_DAY. For example, a latest item at 23:50 on day 19000 and now at
        // 00:05 on day 19001 differ, so a time item is inserted. It is stamped one millisecond
        // before now, so it is never later than the message stamped next.
        if (sessionDialogCache.pages.get(0) != null) {
            val latestItem = sessionDialogCache.items.firstOrNull()
            if (latestItem == null || latestItem.time / ONE_DAY < System.currentTimeMillis() / ONE_DAY) {
                insertInternal(Command.time(System.currentTimeMillis() - 1))
            }
        }

        message.time = System.currentTimeMillis()

        insertInternal(message)

        if (needMakeSureDialogIsSavedToDb) {
            makeSureDialogIsSavedToDatabase(message)
        }
    }

    /**
     * Newest items go to the front. The page keyed Int.MAX_VALUE collects the latest items, with
     * the new item prepended. Listeners hear of the item before the asynchronous database write,
     * and div card and time items are never persisted.
     */
    private fun insertInternal(item: DialogItem) {
        if (Log.isEnabled()) Log.i("insertInternal START $item")
        DBUtilApp.assertsAreIgnored()
        dialogCache.dialogItems.addFirst(item)
        var latestItemsListInFirstPage = dialogCache.pages.get(Int.MAX_VALUE)
        if (latestItemsListInFirstPage == null) {
            latestItemsListInFirstPage = emptyList()
        }
        dialogCache.pages.put(Int.MAX_VALUE, listOf(item) + latestItemsListInFirstPage)
        // The dialog id is read before the launch, so the write targets the dialog that was
        // current at insert time.
        val dialogId = dialogIdProvider.mAliceDependencies as DialogId
        for (listener in listeners) {
            listener.onItemAdded(item)
        }
        dialogScope.launch(backgroundDispatcher) {
            if (!item.isDivCardItem() && !item.isTimeItem()) {
                databaseFacade.insert(dialogId.id as String?, item)
            }
        }
    }


    /* load */

    fun load(page: DialogPage, force: Boolean) {
        page.mState = 1
        dialogScope.launch {
            // On an account change the database is cleared through logout on Main, and the cache
            // is emptied and listeners told. isLogout then also disables the local read below.
            var isLogout: Boolean = historyDatabaseCleaner.isAccountChangedSync()
            if (isLogout) {
                withContext(backgroundDispatcher) {
                    withContext(Dispatchers.Main) {
                        historyDatabaseCleaner.logout()
                    }
                }
                dialogCache.dialogItems.clear()
                dialogCache.pages.clear()
                notifyItemsChanged()
            }
            // A non-forced load of a page already in the cache only updates the state and
            // re-notifies.
            if (!force) {
                if (dialogCache.pages.get(page.mPageNumber) != null) {
                    page.mState = 2
                    notifyItemsChanged()
                    return@launch
                }
            }

            val gatheredMessages: MutableList<DialogItem> = ArrayList()
            var shouldMakeSureDialogIsSavedToDb = false
            // Local data is read only for non-forced loads after no account change, and only for
            // the first page, pages with data state 1, or skill dialogs.
            if (!isLogout && !force && (page.isFirstPage || page.mDataState == 1 || dialogIdProvider.isSkillId)) {
                val messages: List<DialogItem> = historyLoadingHelper.tryLoadLocalData(page)
                gatheredMessages.addAll(messages)
                if (page.isFirstPage) {
                    firstPendingItem = dialogCache.items.lastOrNull()
                }
                dialogCache.putPage(page.mPageNumber, gatheredMessages)
                notifyItemsChanged()
                if (page.mDataState == 1) {
                    // Не подгружаем данные с бэка
                    return@launch
                }
            }
            // Skill dialogs and pages with data state 1 stop here unless forced, so no remote call
            // is made.
            if (!force && (page.mDataState == 1 || dialogIdProvider.isSkillId)) {
                // Для скиллов не подгружаем данные с бэка, только то что в БД
                return@launch
            }

            val result: Result<List<DialogItem>> = historyLoadingHelper.loadRemoteData(page)
            // State 3 is set only when the remote call failed and local data gave nothing; the
            // error is still reported below.
            if (result.isFailure && gatheredMessages.isEmpty()) {
                page.mState = 3
            }
            if (result.isSuccess) {
                var loadedRemotedDialogItems: List<DialogItem> = result.getOrThrow()
                var pendingDialogItemsOutsideOfBackendPage: MutableList<DialogItem> = mutableListOf()
                // Checked before putPage so it reflects whether the dialog had any items before
                // this load.
                shouldMakeSureDialogIsSavedToDb = dialogCache.dialogItems.isEmpty()
                // Forced loads and later pages simply replace the cached page. For a non-forced
                // first page, items after firstPendingItem are trimmed from the end of
                // dialogItems; when it is null, the loop empties the list. The remaining non-time
                // items are kept and appended after the remote ones.
                if (force || !page.isFirstPage) {
                    dialogCache.removePage(page.mPageNumber)
                } else {
                    if (page.isFirstPage) {
                        val pending = firstPendingItem
                        val dialogItems = dialogCache.dialogItems
                        var lastItem = dialogItems.lastOrNull()
                        while (lastItem != null && lastItem != pending) {
                            dialogItems.removeLast()
                            lastItem = dialogItems.lastOrNull()
                        }
                        pendingDialogItemsOutsideOfBackendPage = dialogCache.items.filter { !it.isTimeItem() }.toMutableList()
                        firstPendingItem = null
                    }
                }

                loadedRemotedDialogItems = loadedRemotedDialogItems + pendingDialogItemsOutsideOfBackendPage
                // Split the messages by day with time items
                if (loadedRemotedDialogItems.isNotEmpty()) {
                    val splitItems = ArrayList<DialogItem>()
                    // Starts from the time left by the previous page, or now. Before each item
                    // whose day differs from the previous one, a time item with the previous time
                    // is added, except before item 0 of the first page. For example, times on days
                    // 5, 5 and 4 give a, b, time(b), c.
                    var lastTime: Long = (historySessionHelper.state as Long?) ?: System.currentTimeMillis()
                    loadedRemotedDialogItems.forEachIndexed { index, item ->
                        if (lastTime / ONE_DAY != item.time / ONE_DAY && (index != 0 || !page.isFirstPage)) {
                            splitItems.add(Command.time(lastTime))
                        }
                        lastTime = item.time
                        splitItems.add(item)
                    }
                    // Saved so the next page continues day comparison from this page's last item.
                    historySessionHelper.state = lastTime
                    if (page.mState == 3) {
                        splitItems.add(Command.time(lastTime))
                    }
                    loadedRemotedDialogItems = splitItems
                }
                dialogCache.putPage(page.mPageNumber, loadedRemotedDialogItems)
                notifyItemsChanged()
                // Pages with data state 1 and items flagged bad are not written to the database.
                withContext(backgroundDispatcher) {
                    val dialogId = (dialogIdProvider.mAliceDependencies as DialogId).id as String?
                    for (message in loadedRemotedDialogItems) {
                        if (page.mDataState != 1) {
                            if (!message.isBad) {
                                databaseFacade.insert(dialogId, message)
                            }
                        }
                    }
                }
                if (shouldMakeSureDialogIsSavedToDb && loadedRemotedDialogItems.isNotEmpty()) {
                    makeSureDialogIsSavedToDatabase(loadedRemotedDialogItems.last())
                }
            }
            val e = result.exceptionOrNull()
            // Intercepted authorization errors are not passed to listeners; any other failure is
            // reported with its page.
            if (e != null && !ArpcException.isInterceptedAuthorizationError(e)) {
                for (listener in listeners) {
                    listener.onErrorLoad(e, page)
                }
            }
        }

    }

    fun makeSureDialogIsSavedToDatabase(message: DialogItem) {
        // Returns early without a dialog id. The model type is read before the launch, so the
        // coroutine uses the value from call time.
        val dialogId = (dialogIdProvider.mAliceDependencies as DialogId).id as String? ?: return
        val dialogModelType = dialogModelTypeProvider.dialogModelType
        dialogScope.launch(backgroundDispatcher) {
            // For voice chats, existing dialog info is reused. Otherwise the dialog is created
            // remotely and stored with its server owner uuid, then the info is forced to
            // VOICE_CHAT and upserted.
            if ((historyRemoteDialogCreator is HistoryRemoteRepositoryImpl) and (dialogModelType == DialogModelType.VOICE_CHAT)) {
                val dialogInfo = (databaseFacade.getDialogInfo(dialogId)
                    ?: historyRemoteDialogCreator.create(dialogId).also {
                        databaseFacade.makeDialogInfo(
                            id = dialogId,
                            type = dialogModelType,
                            serverOwnerUuid = it.getServerOwnerUuid(),
                            dialogId = null,
                            message = message,
                        )
                    }.copy(type = DialogModelType.VOICE_CHAT))

                databaseFacade.upsert(dialogInfo)
            } else {
                databaseFacade.makeDialogInfo(
                    id = dialogId,
                    type = dialogModelType,
                    message = message
                )
            }
        }
    }

    fun notifyItemsChanged() {
        for (listener in listeners) {
            // Each listener receives the cache's full items view, not a diff.
            listener.onItemsChanged(dialogCache.items)
        }
    }

    /**
     * The cache update and listener calls happen synchronously. The database delete by message id
     * runs later in the background, and no remote deletion happens here.
     */
    fun remove(message: DialogItem) {
        dialogCache.dialogItems.remove(message)
        dialogScope.launch(backgroundDispatcher) {
            databaseFacade.deleteMessage(message.id)
        }
        for (listener in listeners) {
            listener.onItemRemoved(message)
        }
    }


    private suspend fun saveLastAssistantText() {
        val dialogId = (dialogIdProvider.mAliceDependencies as DialogId).id as String? ?: return
        // Only dialogs with at most three cached items get their final response saved.
        if (dialogCache.dialogItems.size > 3) {
            return
        }
        val finalResponse = dialogCache.items.firstOrNull(DialogItem::isAssistantItem) ?: return
        val card = finalResponse.card
        // Div and div2 cards have no plain text, so a fixed resource string stands in for them. An
        // empty text is not saved.
        val text: String = when (card.type) {
            "div" -> context.resources.getString(R.string.alice_div_card)
            "div2" -> context.resources.getString(R.string.alice_div_card)
            else -> card.text
        }
        if (text.isNotEmpty()) {
            databaseFacade.setFinalResponseToDialogInfo(dialogId, text)
        }
    }


    companion object {
        /**
         * One day in milliseconds, 86,400,000, used to turn timestamps into day numbers.
         */
        private const val ONE_DAY = 24 * 3600 * 1000L
    }
}
