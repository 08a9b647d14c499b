/*
 * Observes the lifecycle that SearchAppPlayMarketStarter attaches it to and works on the starter's
 * marketPopupLogger. A pause soon after that logger's requestTime calls sendEmptyMessageDelayed
 * for message 2 on updateCause, and a stop removes message 2.
 */
package com.yandex.browser.tabs.navigation;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.yandex.browser.base.utils.SystemTimeProvider;
import com.yandex.browser.morda.NetworkRequest;

import yads.sj;

public final class PlayMarketLifecycleListener implements DefaultLifecycleObserver {
    public final SearchAppPlayMarketStarter starter;

    public PlayMarketLifecycleListener(SearchAppPlayMarketStarter searchAppPlayMarketStarter) {
        this.starter = searchAppPlayMarketStarter;
    }

    @Override // androidx.lifecycle.DefaultLifecycleObserver
    public final void onPause(LifecycleOwner lifecycleOwner) {
        NetworkRequest networkRequest = this.starter.marketPopupLogger;
        ((SystemTimeProvider) networkRequest.type).getClass();
        // A pause 4000 ms after requestTime falls inside the 10000 ms window and sends message 2
        // with a 1000 ms delay; a pause 12000 ms after requestTime does nothing.
        if (System.currentTimeMillis() - networkRequest.requestTime < 10000) {
            ((sj) networkRequest.updateCause).sendEmptyMessageDelayed(2, 1000L);
        }
    }

    @Override // androidx.lifecycle.DefaultLifecycleObserver
    public final void onStop(LifecycleOwner lifecycleOwner) {
        ((sj) this.starter.marketPopupLogger.updateCause).removeMessages(2);
    }
}
