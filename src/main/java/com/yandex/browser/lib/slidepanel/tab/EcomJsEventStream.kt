/*
 * Attaches an EcomWebContentsObserver to the active web contents when a tab id appears, and merges
 * the observers' JS events into one shared flow. Observers are kept by tab id through weak
 * references, so the map alone does not keep them alive. The constructor starts two main-thread
 * collectors. One watches events and, on Disconnect, drops the tab's entry and clears that
 * observer's bridge. The other follows the non-null ids from activeTabIdProvider.
 */
package com.yandex.browser.lib.slidepanel.tab

import com.yandex.browser.lib.tab.TabCoroutineScope
import com.yandex.browser.tabs.ActiveWebContents
import java.lang.ref.WeakReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

class EcomJsEventStream(
    private val activeWebContents: ActiveWebContents,
    private val activeTabIdProvider: ActiveTabIdProvider,
    private val scope: TabCoroutineScope,
) {
    private val connectedObservers = mutableMapOf<String, WeakReference<EcomWebContentsObserver>>()

    /**
     * Emitting never suspends: up to 100 unread events are buffered, and past that the oldest is
     * dropped, so tryEmit from observers always succeeds.
     */
    private val _events = MutableSharedFlow<JsEvent>(
        extraBufferCapacity = 100,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )
    val events: SharedFlow<JsEvent> = _events

    init {
        scope.launch(Dispatchers.Main) {
            events.collect { event ->
                (event as? JsEvent.Disconnect)?.let {
                    // Clears the bridge only if the entry is still present and its observer has
                    // not been collected.
                    connectedObservers.remove(it.tabId)?.get()?.jsBridge = null
                }
            }
        }

        catchTabIdAppearance()
    }

    fun catchTabIdAppearance() {
        scope.launch(Dispatchers.Main) {
            activeTabIdProvider.state
                    .filterNotNull()
                    .collect { tabId ->
                        notifyTabChanged(tabId)
                    }
        }
    }

    // Attaches an observer to the active web contents unless a live one is already connected for the tab.
    private fun notifyTabChanged(tabId: String) {
        // With no active web contents the id is skipped, and nothing attaches for that tab until
        // the id is delivered again.
        val webContents = activeWebContents.activeWebContents ?: return
        // A live entry prevents a duplicate observer for the same tab, while a cleared weak
        // reference lets a new one attach.
        if (connectedObservers[tabId]?.get() == null) {
            val observer = EcomWebContentsObserver(webContents, tabId, _events, scope, ::onDisconnectedFromTab)
            connectedObservers[tabId] = WeakReference(observer)
        }
    }

    /**
     * Passed to each observer and run when its renderer is gone or its web contents are destroyed.
     */
    private fun onDisconnectedFromTab(tabId: String) {
        connectedObservers.remove(tabId)
    }
}
