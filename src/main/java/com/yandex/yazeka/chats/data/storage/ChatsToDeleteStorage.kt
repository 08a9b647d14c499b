/*
 * Tracks chat ids queued for deletion. Each add or remove runs later in a launched coroutine, and
 * one mutex serializes these changes, so callers return before the set is updated.
 */
package com.yandex.yazeka.chats.data.storage

import com.yandex.browser.kotlin.ActivityCoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

internal final class ChatsToDeleteStorage(
  
  private val coroutineScope: ActivityCoroutineScope
) {
  
  /**
   * Keeps ids in insertion order; adding an id that is already present leaves it in its first
   * position.
   */
  internal val chatIdsToDelete: MutableSet<String> = LinkedHashSet()
  private val mutex: Mutex = Mutex()
  
  public fun removeChat(
    chatId: String
  ): Unit {
    coroutineScope.launch {
      mutex.withLock {
        chatIdsToDelete.remove(chatId)
      }
    }
  }
  
  public fun addChat(
    chatId: String
  ): Unit {
    coroutineScope.launch {
      mutex.withLock {
        chatIdsToDelete.add(chatId)
      }
    }
  }
}
