/*
 * Keeps sync information in a state flow that starts with every field null and links this instance
 * to a native-backed bridge. The bridge is created at once when the browser process is already
 * ready, or later through a loading listener. Readers use localData, a read-only view of
 * _localData.
 */
package com.yandex.browser.sync;

import J.N;

import com.yandex.browser.loader.BrowserLoadingController;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class SyncInfoServiceImpl {
    public final StateFlow<SyncInfoServiceData> localData;
    public final MutableStateFlow<SyncInfoServiceData> _localData;
    public SyncInfoServiceBridge syncInfoServiceBridge;

    public SyncInfoServiceImpl(BrowserLoadingController browserLoadingController) {
        SyncInfoServiceImplFunction lambda = new SyncInfoServiceImplFunction(0);
        // Seeding all seven fields with null gives collectors a value before any bridge exists.
        this._localData = StateFlowKt.MutableStateFlow(new SyncInfoServiceData(null, null, null, null, null, null, null));
        boolean isBrowserProcessReady = browserLoadingController.isBrowserProcessReady();
        if (isBrowserProcessReady) {
            SyncInfoServiceBridge syncInfoServiceBridge = new SyncInfoServiceBridge(this);
            // The bridge is stored in the field only after this native call has received its
            // handle and the bridge itself.
            N.MY5dw4jE(syncInfoServiceBridge.mNativeSyncInfoServiceBridge, syncInfoServiceBridge);
            this.syncInfoServiceBridge = syncInfoServiceBridge;
        } else {
            // The listener builds the bridge for this instance once the browser process starts.
            browserLoadingController.addLoadingListener(new SyncInfoServiceImpl$BrowserLoadingListener(this));
        }
        // asStateFlow lets outside code read the current value and collect updates, but not emit.
        this.localData = FlowKt.asStateFlow(this._localData);
    }
}
