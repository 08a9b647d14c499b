package com.yandex.browser.session

import org.chromium.base.`ObserverList$ObserverListIterator`
import android.os.Looper
import com.yandex.browser.menu.navigation.MenuNavigationHistoryStack
import com.yandex.chatlist.assertNotNull
import ru.yandex.searchplugin.tabs.navigation.SearchAppSessionRestoreController

/**
 * The tab restore task's completion for [SessionServiceImpl]: takes over the restored tabs and tells the callbacks.
 * Moved out of MainRootRunnable (kind 12).
 */
class `SessionServiceImpl$RestoreFinishedRunnable`(private val target: SessionServiceImpl) : Runnable {
    override fun run() {
        val impl = target as SessionServiceImpl
        @Suppress("UNCHECKED_CAST")
        val tabSessions = impl.mTabSessions as MutableList<TabSession>
        val restoreTask = impl.mTabsRestoreTask
        assertNotNull(restoreTask, "Tab restore task must not be null")
        Looper.myLooper()
        if (!restoreTask.finished) {
            return
        }
        // Marked loaded before observers run, so callbacks see the loaded state.
        impl.mLoaded = true
        // Cleared only when no tab existed before the restore finished.
        if (tabSessions.isEmpty()) {
            impl.mFinishOnCloseTab = null
        }
        // Restored tabs go in at index 0, ahead of tabs opened while the restore was
        // running.
        tabSessions.addAll(0, restoreTask.tabs)
        // An active tab picked before the restore is kept; failing that the restored one
        // is used, then the first tab.
        if (impl.mActiveTab == null) {
            impl.mActiveTab = restoreTask.activeTab
        }
        if (impl.mActiveTab == null && !tabSessions.isEmpty()) {
            impl.mActiveTab = tabSessions[0]
        }
        val accessOrder: MenuNavigationHistoryStack = impl.mAccessOrder
        accessOrder.mNavigationStack.addAll(
            restoreTask.accessOrder
        )
        // Dropped only after tabs, active tab and access order have been copied out of it.
        impl.mTabsRestoreTask = null
        // Observers are told only once sessions, active tab and navigation stack are all
        // in place.
        val iterator = impl.mCallbacks.iterator()
        while (true) {
            val listIterator = iterator as `ObserverList$ObserverListIterator`
            if (listIterator.hasNext()) {
                (listIterator.next() as SearchAppSessionRestoreController.SessionServiceCallbacks)
                    .onRestoreComplete()
            } else {
                Looper.myLooper()
                // Saves deferred during the restore run after the callbacks, each once,
                // then the map is emptied. The `!!` requires mDelayedSave to be non-null
                // here.
                val delayedSave =
                    impl.mDelayedSave as MutableMap<TabSession?, Runnable?>?
                if (delayedSave!!.isEmpty()) {
                    return
                }
                val iterator2: Iterator<Runnable?> =
                    delayedSave.values.iterator()
                while (iterator2.hasNext()) {
                    iterator2.next()!!.run()
                }
                delayedSave.clear()
                return
            }
        }
    }
}
