package com.yandex.browser.tabgroups.base;

import com.yandex.browser.dashboard.dashboardservice.DashboardInfoUpdateProviderOld;
import com.yandex.browser.dashboard.dashboardservice.DashboardServiceOld;
import com.yandex.browser.tabs.tablist.DashboardUpdateListener;

import org.chromium.base.ObserverList;

/**
 * The tab-group data controllers' base (history, foreign sessions, bookmarks): the dashboard-data
 * role of the merged AliceRecognizerBase, whose dashboard constructor, subscribe, unsubscribe and
 * notifyListeners these are.
 */
public abstract class AbstractTabletTabGroupDataController {
    public final ObserverList<ITabletTabGroupDataListener> mListeners = new ObserverList<>();
    public final DashboardServiceOld mDashboardService;
    public final DashboardInfoUpdateProviderOld mInfoUpdateProvider;
    /**
     * The callback is created once here, so subscribe and unsubscribe add and remove the very same
     * object with the provider.
     */
    public final DashboardUpdateListener mDashboardUpdateListener = new DashboardUpdateListener(this, 1);

    public AbstractTabletTabGroupDataController(DashboardServiceOld dashboardService,
            DashboardInfoUpdateProviderOld infoUpdateProvider) {
        mDashboardService = dashboardService;
        mInfoUpdateProvider = infoUpdateProvider;
    }

    public void notifyListeners() {
        for (ITabletTabGroupDataListener listener : mListeners) {
            listener.notifyTabGroupDataUpdated();
        }
    }

    /**
     * Provider callbacks are added only for the first subscriber and removed in unsubscribe when
     * the last one leaves, so the two calls must be paired.
     */
    public void subscribe(ITabletTabGroupDataListener listener) {
        if (mListeners.isEmpty()) {
            mInfoUpdateProvider.mUrlSubscriptions.addImpl(null, mDashboardUpdateListener);
            mInfoUpdateProvider.mHostSubscriptions.addImpl(null, mDashboardUpdateListener);
        }
        mListeners.addObserver(listener);
    }

    public void unsubscribe(ITabletTabGroupDataListener listener) {
        mListeners.removeObserver(listener);
        if (mListeners.isEmpty()) {
            mInfoUpdateProvider.mUrlSubscriptions.removeImpl(null, mDashboardUpdateListener);
            mInfoUpdateProvider.mHostSubscriptions.removeImpl(null, mDashboardUpdateListener);
        }
    }
}
