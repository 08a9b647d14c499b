package com.yandex.browser.dashboard.dashboardservice;

import com.yandex.browser.loader.BrowserLoadingListener$Stub;
import java.util.HashSet;

/**
 * DashboardInfoNetworkProvider's loading listener, moved out of the shared LocationProvider$1 (its kind 11), body unchanged.
 */
public final class DashboardInfoNetworkProvider$BrowserLoadingListener extends BrowserLoadingListener$Stub {
    public final DashboardInfoNetworkProvider mOwner;

    public DashboardInfoNetworkProvider$BrowserLoadingListener(DashboardInfoNetworkProvider owner) {
        mOwner = owner;
    }

    @Override // com.yandex.browser.loader.BrowserLoadingListener.Stub
    public final void onBrowserProcessStarted() {
        HashSet pendingRequests = (HashSet) ((DashboardInfoNetworkProvider) mOwner).mPendingRequests;
        // HashSet order is unspecified, so futures start in no particular order.
        // Duplicates were already merged by the set.
        for (NetworkProviderFuture networkProviderFuture : (HashSet<NetworkProviderFuture>) pendingRequests) {
            networkProviderFuture.start();
        }
        pendingRequests.clear();
        return;
    }
}
