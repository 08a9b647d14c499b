/*
 * On deferred browser start, launches a coroutine block built from the chats updater on that
 * updater's own coroutine scope.
 */
package com.yandex.yazeka.chats.domain

import com.yandex.browser.deferredstart.DeferredActivityStart
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import yads.jf

internal final class ChatsOnStartLoader(
  
  private val chatsUpdater: ChatsUpdaterImpl
) : DeferredActivityStart {
  
  override fun onDeferredBrowserStart(): Unit {
    val chatsUpdater = this.chatsUpdater
    val coroutineScope = chatsUpdater.coroutineScope
    // Runs the updater's start-up block on the updater's own scope.
    @Suppress("UNCHECKED_CAST")
    val block = jf(0L, chatsUpdater, null, 13) as suspend CoroutineScope.() -> Unit
    // The callback returns before the launched block runs or finishes.
    coroutineScope.launch(block = block)
  }
}
