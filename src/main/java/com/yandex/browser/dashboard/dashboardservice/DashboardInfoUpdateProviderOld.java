/*
 * Tracks listeners per URL and per host and tells them when a newly delivered
 * DashboardInfoBundleImpl touches their keys. subscribe and unsubscribe register a listener under
 * both the URL and its host, in mUrlSubscriptions and mHostSubscriptions. notifyDataUpdated scans
 * the bundle's URL and host entries for set field flags and collects the changed keys. If any
 * changed, it posts a DashboardUpdateNotifier to the UI thread, handing it this provider and both
 * key sets. notifyListeners calls onDataChanged on each listener of a given set.
 */
package com.yandex.browser.dashboard.dashboardservice;

import androidx.annotation.NonNull;
import androidx.camera.camera2.internal.ZoomStateImpl$$ExternalSyntheticOutline0;

import com.yandex.browser.dashboard.dashboardservice.common.DashboardInfoBundleImpl;
import com.yandex.browser.dashboard.dashboardservice.common.DashboardInfoBundleImpl$HostData;
import com.yandex.browser.dashboard.dashboardservice.common.DashboardInfoBundleImpl$UrlData;
import com.yandex.browser.dashboard.dashboardservice.common.url.DashboardUrl;
import com.yandex.browser.dashboard.dashboardservice.common.url.UnifiedHost;
import com.yandex.browser.dashboard.dashboardservice.common.url.UnifiedUrl;
import com.yandex.pay.base.api.YPay;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import yads.bl0$$ExternalSyntheticLambda0;

/**
 * Accepts DashboardInfoBundle and allows clients to subscribe for notification when it is changed.
 */
public final class DashboardInfoUpdateProviderOld {
    @NonNull
    public final AliasesMemCache mAliasesMemCache;
    @NonNull
    public final DashboardSubscriptions mUrlSubscriptions = new DashboardSubscriptions();

    public DashboardInfoUpdateProviderOld(@NonNull AliasesMemCache aliasesMemCache) {
        mAliasesMemCache = aliasesMemCache;
    }

    /**
     * Listeners are called on the calling thread in HashSet iteration order, so none may rely on
     * being called before another.
     */
    public void notifyListeners(@NonNull HashSet<DashboardUrlUpdateListener> listeners) {
        for (DashboardUrlUpdateListener listener : listeners) {
            listener.onDataChanged();
        }
    }

    public void notifyDataUpdated(@NonNull DashboardInfoBundleImpl updatedInfo) {
        HashSet<UnifiedUrl> changedUnifiedUrls = new HashSet<>();
        HashSet<UnifiedHost> changedUnifiedHosts = new HashSet<>();
        // Keys are read through unmodifiable views, so the loops cannot alter the bundle's key
        // sets.
        Set<UnifiedUrl> unifiedUrls = Collections.unmodifiableSet(updatedInfo.unifiedUrlData.keySet());
        Set<UnifiedHost> unifiedHosts = Collections.unmodifiableSet(updatedInfo.unifiedHostData.keySet());
        for (UnifiedUrl unifiedUrl : unifiedUrls) {
            DashboardInfoBundleImpl$UrlData data =
                    (DashboardInfoBundleImpl$UrlData) updatedInfo.unifiedUrlData.get(unifiedUrl);
            // A key mapped to null data is skipped and never reported as changed.
            if (data == null) {
                continue;
            }
            // 0: any assigned field counts as a change, 1: only non-null fields count
            int mode = ZoomStateImpl$$ExternalSyntheticOutline0.ordinal(2);
            boolean changed;
            if (mode == 0) {
                changed = data.fieldAssignFieldFlags != 0;
            } else if (mode == 1) {
                changed = data.nonNullFieldFlags != 0;
            } else {
                // In any other mode the method returns right after this call, without notifying
                // anyone, and keys already collected are dropped.
                bl0$$ExternalSyntheticLambda0.m();
                return;
            }
            if (changed) {
                changedUnifiedUrls.add(unifiedUrl);
            }
        }

        for (UnifiedHost unifiedHost : unifiedHosts) {
            DashboardInfoBundleImpl$HostData data =
                    (DashboardInfoBundleImpl$HostData) updatedInfo.unifiedHostData.get(unifiedHost);
            // Starts as unchanged, so a host key with null data is not reported.
            boolean changed = false;
            if (data != null) {
                int mode = ZoomStateImpl$$ExternalSyntheticOutline0.ordinal(2);
                if (mode == 0) {
                    changed = data.fieldAssignFieldFlags != 0;
                } else if (mode == 1) {
                    changed = data.nonNullFieldFlags != 0;
                } else {
                    bl0$$ExternalSyntheticLambda0.m();
                    return;
                }
            }
            if (changed) {
                changedUnifiedHosts.add(unifiedHost);
            }
        }

        // When neither set gained a key, nothing is posted to the UI thread.
        boolean inloopRunRequired = changedUnifiedUrls.isEmpty() && changedUnifiedHosts.isEmpty();
        if (inloopRunRequired) {
            return;
        }

        // subscribers of the changed hosts and urls are notified on the UI thread
        YPay.runOnUiThread(new DashboardUpdateNotifier(this, changedUnifiedHosts, changedUnifiedUrls));
    }

    /**
     * The same listener is stored under the URL and under its host, so a change to either reaches
     * it; unsubscribe needs the same URL to remove both entries.
     */
    public void subscribe(
            @NonNull DashboardUrl url,
            @NonNull DashboardUrlUpdateListener listener) {
        mUrlSubscriptions.addImpl(url.mUnifiedUrl, listener);
        UnifiedHost unifiedHost = url.mUnifiedUrl.unifiedHost;
        mHostSubscriptions.addImpl(unifiedHost, listener);
    }

    public void unsubscribe(
            @NonNull DashboardUrl url,
            @NonNull DashboardUrlUpdateListener listener) {
        mUrlSubscriptions.removeImpl(url.mUnifiedUrl, listener);
        UnifiedHost unifiedHost = url.mUnifiedUrl.unifiedHost;
        mHostSubscriptions.removeImpl(unifiedHost, listener);
    }

    /**
     * Initialized with the instance before the constructor body runs, so subscribe can use it at
     * once even though it is declared last.
     */
    @NonNull
    public final DashboardSubscriptions mHostSubscriptions = new DashboardSubscriptions();
}
