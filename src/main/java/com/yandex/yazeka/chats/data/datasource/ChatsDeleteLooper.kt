/*
 * Deletes chats remotely after a stored per-chat delay and lets pending deletions be cancelled.
 * Each start or cancel runs as its own coroutine in the given scope, and edits a map of chat id to
 * its deletion Job while holding a mutex.
 */
package com.yandex.yazeka.chats.data.datasource

import com.yandex.browser.kotlin.ActivityCoroutineScope
import com.yandex.yazeka.chats.data.storage.ChatsToDeleteStorage
import io.noties.markwon.MarkwonVisitorImpl
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withTimeoutOrNull

class ChatsDeleteLooper(
    val coroutineScope: ActivityCoroutineScope,
    private val chatsFromRemoteDataSource: MarkwonVisitorImpl,
    private val chatsToDeleteStorage: ChatsToDeleteStorage,
) {
    private val mapMutex = Mutex()
    private val currentlyDeletingChatsMap = mutableMapOf<String, Job>()

    fun cancelDeleteChatTask(
        chatId: String
    ) {
        coroutineScope.launch {
            mapMutex.withLock {
                // Cancelling while the job is still waiting stops it before the remote deletion
                // and before the stored info is cleared.
                currentlyDeletingChatsMap[chatId]?.cancel()
                currentlyDeletingChatsMap.remove(chatId)
            }
        }
    }

    fun startDeleteChatTask(
        chatId: String
    ) {
        coroutineScope.launch {
            mapMutex.withLock {
                // A second start for the same id replaces the map entry without cancelling the
                // earlier job.
                currentlyDeletingChatsMap[chatId] = coroutineScope.launch {
                    // If no deletion info is stored for the id, the block is skipped and nothing
                    // is deleted.
                    chatsToDeleteStorage.getChatDeletingInfo(
                        chatId = chatId
                    )?.run {
                        // Wait until the scheduled deletion time before deleting the chat remotely
                        withTimeoutOrNull(
                            timeMillis = (deleteAfterTsMs - System.currentTimeMillis()).coerceAtLeast(
                                minimumValue = 0
                            )
                        ) {
                            // This delay never ends by itself, so the timeout sets the wait. A
                            // deleteAfterTsMs 5000 ms ahead waits 5000 ms, and a past one waits 0
                            // ms.
                            delay(timeMillis = Long.MAX_VALUE)
                        }
                        chatsFromRemoteDataSource.deleteChat(
                            chatId = chatId
                        )
                        // This runs only after deleteChat returns, so a throwing remote call
                        // leaves the stored info in place.
                        chatsToDeleteStorage.deleteChatDeletingInfo(
                            chatId = chatId
                        )
                    }
                }
            }
        }
    }
}
