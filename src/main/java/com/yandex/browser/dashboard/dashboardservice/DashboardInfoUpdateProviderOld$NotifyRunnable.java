package com.yandex.browser.dashboard.dashboardservice;

import com.yandex.browser.dashboard.dashboardservice.common.url.DashboardUrl;
import com.yandex.browser.dashboard.dashboardservice.common.url.UnifiedUrl;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Tells the listeners of a URL and of its aliases that the URL's info changed. Moved, body
 * unchanged, out of com.google.mlkit.common.sdkinternal.zzfApp (kind 18).
 */
final class DashboardInfoUpdateProviderOld$NotifyRunnable implements Runnable {
    private final DashboardInfoUpdateProviderOld provider;
    private final DashboardUrl url;

    DashboardInfoUpdateProviderOld$NotifyRunnable(DashboardInfoUpdateProviderOld provider, DashboardUrl url) {
        this.provider = provider;
        this.url = url;
    }

    @Override
    public void run() {
        HashSet hashSet = new HashSet();
        UnifiedUrl unifiedUrl = this.url.mUnifiedUrl;
        DashboardInfoUpdateProviderOld dashboardInfoUpdateProviderOld = this.provider;
        DashboardSubscriptions appEventCollection = dashboardInfoUpdateProviderOld.mUrlSubscriptions;
        appEventCollection.getClass();
        HashSet hashSet2 = new HashSet();
        // Subscribers for this URL and those stored under the null key are collected into
        // one set.
        appEventCollection.collectImpl(unifiedUrl, hashSet2);
        appEventCollection.collectImpl(null, hashSet2);
        hashSet.addAll(hashSet2);
        Set set = (Set) dashboardInfoUpdateProviderOld.mAliasesMemCache.mUrlAliases.get(unifiedUrl);
        if (set == null) {
            set = Collections.emptySet();
        }
        // Subscribers of the URL's aliases are added. The HashSet ensures a listener
        // registered more than once is notified only once.
        if (!set.isEmpty()) {
            hashSet.addAll(dashboardInfoUpdateProviderOld.mUrlSubscriptions.collect(set));
        }
        dashboardInfoUpdateProviderOld.notifyListeners(hashSet);
    }
}
