/*
 * Listener that resumes a suspended coroutine once the network-state provider reports the network
 * as available, then stops listening.
 */
package com.yandex.browser.lib.net;

import com.yandex.android.websearch.net.DefaultNetworkStateProvider;
import com.yandex.android.websearch.net.StateChangeListener;

import kotlin.Unit;

import kotlinx.coroutines.CancellableContinuationImpl;

public final class UtilsKt$waitNetworkAvailability$2$networkListener$1 extends StateChangeListener {
    public final DefaultNetworkStateProvider $this_waitNetworkAvailability;
    public final CancellableContinuationImpl $continuation;

    public UtilsKt$waitNetworkAvailability$2$networkListener$1(DefaultNetworkStateProvider defaultNetworkStateProvider, CancellableContinuationImpl cancellableContinuationImpl) {
        this.$this_waitNetworkAvailability = defaultNetworkStateProvider;
        this.$continuation = cancellableContinuationImpl;
    }

    @Override
    public final void onStateChanged() {
        DefaultNetworkStateProvider networkStateProvider = this.$this_waitNetworkAvailability;
        // Changes that leave the network unavailable are ignored, so the coroutine stays suspended
        // until a later change.
        if (!networkStateProvider.isNetworkAvailable()) {
            return;
        }
        // The receiver is unregistered before resuming, so later broadcasts cannot call resumeWith
        // again on a continuation that has already resumed.
        networkStateProvider.mContext.unregisterReceiver(this.receiver);
        this.$continuation.resumeWith(Unit.INSTANCE);
    }
}
