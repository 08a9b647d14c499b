/*
 * This Runnable looks up the subscribers of the changed hosts and urls in the provider's host and
 * url subscription tables. It then passes the merged set to notifyListeners in a single call.
 */
package com.yandex.browser.dashboard.dashboardservice;

import java.util.HashSet;
import java.util.Set;

/** Tells the subscribers of the changed hosts and urls (each listener once) that their data changed. */
public final class DashboardUpdateNotifier implements Runnable {
    private final DashboardInfoUpdateProviderOld mProvider;
    private final Set<?> mChangedHosts;
    private final Set<?> mChangedUrls;

    public DashboardUpdateNotifier(DashboardInfoUpdateProviderOld provider, Set<?> changedHosts, Set<?> changedUrls) {
        mProvider = provider;
        mChangedHosts = changedHosts;
        mChangedUrls = changedUrls;
    }

    @Override
    public void run() {
        // Listeners are collected when run() executes, not at construction, so subscriptions added
        // in between are counted. collect also adds the null-key listeners.
        HashSet<DashboardUrlUpdateListener> listeners = mProvider.mHostSubscriptions.collect(mChangedHosts);
        listeners.addAll(mProvider.mUrlSubscriptions.collect(mChangedUrls));
        mProvider.notifyListeners(listeners);
    }
}
