package com.yandex.browser.sync

import J.N
import com.yandex.browser.loader.`BrowserLoadingListener$Stub`

/**
 * Binds [SyncInfoServiceImpl] to its native bridge once the browser process has started.
 * Moved out of MainRoot2 (kind 16).
 */
class `SyncInfoServiceImpl$BrowserLoadingListener`(private val component: SyncInfoServiceImpl) : `BrowserLoadingListener$Stub`() {
    override fun onBrowserProcessStarted() {
        val syncInfoServiceImpl = component as SyncInfoServiceImpl

        val syncInfoServiceBridge = SyncInfoServiceBridge(syncInfoServiceImpl)

        // The native side is bound to the bridge before the bridge is published on
        // syncInfoServiceImpl.
        N.MY5dw4jE(syncInfoServiceBridge.mNativeSyncInfoServiceBridge, syncInfoServiceBridge)
        syncInfoServiceImpl.syncInfoServiceBridge = syncInfoServiceBridge
        return
    }
}
