package com.yandex.browser.sync;

import J.N;

import com.yandex.browser.loader.BrowserLoadingController;
import com.yandex.browser.root.SyncInfoServiceLoadingListener;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.ReadonlyStateFlow;
import kotlinx.coroutines.flow.StateFlowImpl;

/**
 * Exposes sync info as a state flow. The native bridge is created right away if the browser
 * process is ready, otherwise later through the loading listener.
 */
public final class SyncInfoServiceImpl {
    public final ReadonlyStateFlow localData;
    public final StateFlowImpl _localData;
    public SyncInfoServiceBridge syncInfoServiceBridge;

    public SyncInfoServiceImpl(BrowserLoadingController browserLoadingController) {
        SyncInfoServiceImplFunction lambda = new SyncInfoServiceImplFunction(0);
        // A StateFlow needs an initial value, so every field starts as null.
        this._localData = FlowKt.MutableStateFlow(new SyncInfoServiceData(null, null, null, null, null, null, null));
        boolean isBrowserProcessReady = browserLoadingController.isBrowserProcessReady();
        if (isBrowserProcessReady) {
            SyncInfoServiceBridge syncInfoServiceBridge = new SyncInfoServiceBridge(this);
            N.MY5dw4jE(syncInfoServiceBridge.mNativeSyncInfoServiceBridge, syncInfoServiceBridge);
            this.syncInfoServiceBridge = syncInfoServiceBridge;
        } else {
            // The listener gets this instance and the case-0 function, which builds the bridge for
            // it.
            browserLoadingController.addLoadingListener(new SyncInfoServiceLoadingListener(this, lambda));
        }
        // A read-only view over _localData; both always hold the same value.
        this.localData = new ReadonlyStateFlow(this._localData);
    }
}
