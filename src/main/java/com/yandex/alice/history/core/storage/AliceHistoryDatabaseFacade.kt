/*
 * Funnels writes to the Alice history database through two coroutine mutexes, so writes of the
 * same kind through this facade run one at a time. Writes to messages take the history lock, and
 * writes to dialogs take the dialog lock. Dialog reads take no lock and return the DAO's Flow
 * directly. Both mutexes are kotlinx Mutex, which is not reentrant, so calling a locking method
 * from inside another's locked block would suspend forever.
 */
package com.yandex.alice.history.core.storage

import com.yandex.alice.history.core.storage.entities.DialogEntity
import com.yandex.alice.history.core.storage.entities.HistoryEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class AliceHistoryDatabaseFacade(db: AliceDatabase) {

    /**
     * Held by every message write. Because dialog writes use the other mutex, one message write
     * and one dialog write can run at the same time.
     */
    private val updateHistoryMutex = Mutex()
    /**
     * Held by every dialog write except the dialog delete inside dropAll.
     */
    private val updateDialogMutex = Mutex()

    private val historyDao = db.histories()
    private val dialogDao = db.dialogs()

    // Both tables are cleared while holding the history lock only.
    suspend fun dropAll() {
        updateHistoryMutex.withLock {
            historyDao.deleteAllHistoryItems()
            dialogDao.deleteAllDialogs()
        }
    }

    suspend fun deleteMessage(messageId: Long) = updateHistoryMutex.withLock {
        historyDao.deleteMessage(messageId)
    }

    suspend fun deleteMessagesWithRequestId(requestId: String) = updateHistoryMutex.withLock {
        historyDao.deleteMessagesWithRequestId(requestId)
    }

    suspend fun clearMessagesFromDialog(dialogId: String) = updateHistoryMutex.withLock {
        historyDao.deleteMessagesFromDialog(dialogId)
    }

    /** Deletes one dialog's messages; a failure is returned in the result, not thrown. */
    suspend fun clearHistory(dialogId: String): Result<Unit> = runCatching { clearMessagesFromDialog(dialogId) }

    suspend fun updateMessage(historyItem: HistoryEntity) = updateHistoryMutex.withLock {
        historyDao.update(historyItem)
    }

    suspend fun updateContentOfMessageByMessageId(
        messageId: String,
        historyItem: HistoryEntity,
    ) = updateHistoryMutex.withLock {
        historyDao.updateMessageByMessageId(messageId, historyItem)
    }

    /**
     * Returns whatever Long the DAO's insert produces for the new row.
     */
    suspend fun insertMessage(message: HistoryEntity): Long = updateHistoryMutex.withLock {
        historyDao.insert(message)
    }

    suspend fun insertMessages(items: ArrayList<HistoryEntity>) = updateHistoryMutex.withLock {
        historyDao.insert(items)
    }

    suspend fun updateDialogs(items: List<DialogEntity>) = updateDialogMutex.withLock {
        dialogDao.updateDialogs(items)
    }

    /**
     * The whole rewrite runs inside one hold of the history lock, so no other message write
     * through this facade can interleave with it.
     */
    suspend fun rewriteMessagesForDialog(dialogId: String, items: ArrayList<HistoryEntity>) =
        updateHistoryMutex.withLock {
            historyDao.rewriteMessagesForDialog(dialogId, items)
        }

    /**
     * Takes no lock, so collectors may see states between concurrent writes.
     */
    fun getDialogs(): Flow<List<DialogEntity>> = dialogDao.getDialogs()

    suspend fun deleteDialog(dialogId: String) = updateDialogMutex.withLock {
        dialogDao.delete(dialogId)
    }

    suspend fun insertOrUpdateDialog(dialog: DialogEntity) = updateDialogMutex.withLock {
        dialogDao.insertOrUpdate(dialog)
    }

    suspend fun updateDialogUpdateTime(dialogId: String, updateTime: Long) = updateDialogMutex.withLock {
        dialogDao.updateDialogUpdateTime(dialogId, updateTime)
    }
}
