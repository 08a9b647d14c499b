package com.yandex.browser.session.session2

import org.chromium.base.`ObserverList$ObserverListIterator`
import ru.yandex.searchplugin.tabs.navigation.SearchAppSessionRestoreController

/**
 * Tells [SessionService2Impl]'s callbacks that the restore is complete.
 * Moved out of MainRootRunnable (kind 13).
 */
internal class `SessionService2Impl$RestoreCompleteRunnable`(private val target: SessionService2Impl) : Runnable {
    override fun run() {
        // Only notifies observers; this service does no merging here.
        val iterator =
            (target as SessionService2Impl).callbacks.iterator()
        while (true) {
            val listIterator = iterator as `ObserverList$ObserverListIterator`
            if (listIterator.hasNext()) {
                (listIterator.next() as SearchAppSessionRestoreController.SessionServiceCallbacks)
                    .onRestoreComplete()
            } else {
                return
            }
        }
    }
}
