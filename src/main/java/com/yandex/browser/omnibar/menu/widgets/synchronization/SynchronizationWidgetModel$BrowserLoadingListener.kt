package com.yandex.browser.omnibar.menu.widgets.synchronization

import com.yandex.browser.loader.`BrowserLoadingListener$Stub`
import com.yandex.browser.sync.SyncManagerImpl

/**
 * Registers [SynchronizationWidgetModel]'s sync state listener once the browser process has started.
 * Moved out of MainRoot2 (kind 3).
 */
class `SynchronizationWidgetModel$BrowserLoadingListener`(private val component: SynchronizationWidgetModel) : `BrowserLoadingListener$Stub`() {
    override fun onBrowserProcessStarted() {
        val synchronizationWidgetModel = this.component as SynchronizationWidgetModel

        // The listener is stored on the model first, and the stored field is what gets
        // registered, so both refer to the same object.
        val syncStateListener =
            SynchronizationSyncStateListener(synchronizationWidgetModel)
        synchronizationWidgetModel.mSyncStateChangedListener =
            syncStateListener

        (synchronizationWidgetModel.mSyncManager.get() as SyncManagerImpl).addSyncChangedStateListener(
            synchronizationWidgetModel.mSyncStateChangedListener
        )
        return
    }
}
