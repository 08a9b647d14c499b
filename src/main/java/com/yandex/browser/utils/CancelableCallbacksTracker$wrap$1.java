package com.yandex.browser.utils;

import androidx.camera.core.impl.Quirks;

import com.yandex.browser.offline.OfflinePageBridgeForActivity;

import org.chromium.base.Callback;

/**
 * kind 0 is tracked in a Quirks set; kind 1 is an observer in
 * OfflinePageBridgeForActivity.mCallbacks.
 */
public final class CancelableCallbacksTracker$wrap$1 extends CancelableCallback {
    public final int kind;
    public final Object owner;

    public CancelableCallbacksTracker$wrap$1(Callback callback, Quirks quirks) {
        super(callback, null);
        this.kind = 0;
        this.owner = quirks;
    }

    public CancelableCallbacksTracker$wrap$1(OfflinePageBridgeForActivity offlinePageBridgeForActivity, Callback callback) {
        super(callback, null);
        this.kind = 1;
        this.owner = offlinePageBridgeForActivity;
    }

    @Override // com.yandex.browser.utils.CancelableCallback, com.yandex.browser.base.utils.async.Cancellable
    public void cancel() {
        switch (this.kind) {
            case 0:
                // Kind 0 cancels without touching the Quirks set.
                super.cancel();
                return;
            default:
                ((OfflinePageBridgeForActivity) this.owner).mCallbacks.removeObserver(this);
                super.cancel();
                return;
        }
    }

    @Override // com.yandex.browser.utils.CancelableCallback, org.chromium.base.Callback
    public final void onResult(Object obj) {
        switch (this.kind) {
            case 0:
                // The result is delivered first; removal is then done while holding the quirks
                // lock.
                super.onResult(obj);
                Quirks quirks = (Quirks) this.owner;
                synchronized (quirks) {
                    quirks.mQuirks.remove(this);
                }
                return;
            default:
                ((OfflinePageBridgeForActivity) this.owner).mCallbacks.removeObserver(this);
                super.onResult(obj);
                return;
        }
    }
}
