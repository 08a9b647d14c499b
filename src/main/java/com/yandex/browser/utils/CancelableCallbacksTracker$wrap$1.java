package com.yandex.browser.utils;

import com.yandex.browser.offline.OfflinePageBridgeForActivity;

import org.chromium.base.Callback;

/**
 * kind 1 is an observer in OfflinePageBridgeForActivity.mCallbacks. Kind 0 (a callback tracked in
 * the merged tracker's set, a class no file holds) is created by no file: cut.
 */
public final class CancelableCallbacksTracker$wrap$1 extends CancelableCallback {
    public final int kind;
    public final Object owner;

    public CancelableCallbacksTracker$wrap$1(OfflinePageBridgeForActivity offlinePageBridgeForActivity, Callback callback) {
        super(callback, null);
        this.kind = 1;
        this.owner = offlinePageBridgeForActivity;
    }

    @Override // com.yandex.browser.utils.CancelableCallback, com.yandex.browser.base.utils.async.Cancellable
    public void cancel() {
        switch (this.kind) {
            default:
                ((OfflinePageBridgeForActivity) this.owner).mCallbacks.removeObserver(this);
                super.cancel();
                return;
        }
    }

    @Override // com.yandex.browser.utils.CancelableCallback, org.chromium.base.Callback
    public final void onResult(Object obj) {
        switch (this.kind) {
            default:
                ((OfflinePageBridgeForActivity) this.owner).mCallbacks.removeObserver(this);
                super.onResult(obj);
                return;
        }
    }
}
