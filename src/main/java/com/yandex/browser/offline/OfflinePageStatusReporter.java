/*
 * Reports offline-page events with a timestamp and the count of non-incognito tabs, and finds the
 * open tab whose numeric id matches a "last_n" client id. The constructor subscribes listeners to
 * offline-mode changes, offline page model events and tab manager readiness, and registers with
 * the activity dispatcher. onActivityDestroy undoes those subscriptions and drops queued reports.
 * reportEvent sends a report at once when the tab manager is ready and otherwise queues a Runnable
 * holding the values read at call time.
 */
package com.yandex.browser.offline;

import android.os.Bundle;

import com.yandex.browser.base.lifecycle.ActivityCreateWithNative;
import com.yandex.browser.lib.tab.TabController;
import com.yandex.browser.lib.tab.activetab.ActiveTabProvider;
import com.yandex.browser.report.OfflineReportManager;
import com.yandex.browser.tabs.ChromiumTab;
import com.yandex.browser.tabs.TabManager;
import com.yandex.browser.tabs.navigation.TabModelAdapter;
import com.yandex.browser.tabs.navigation.activetab.impl.ActiveTabHolder;
import com.yandex.browser.zerotab.ZeroTabsUpdaterListener;
import com.yandex.images.ImagesLogger;
import com.yandex.ioc.ActivityCallbackDispatcher;
import com.yandex.ioc.ActivityDestroy;

import java.util.ArrayList;

import kotlin.sequences.FilteringSequence$iterator$1;
import kotlin.sequences.FlatteningSequence;

import org.chromium.base.ObserverList;
import org.chromium.chrome.browser.offlinepages.ClientId;

public final class OfflinePageStatusReporter implements ActivityCreateWithNative, ActivityDestroy {

    public final TabManager mTabManager;
    public final TabModelAdapter mTabModel;
    public final ActiveTabProvider mActiveTab;
    public final OfflineModeHolder mOfflineModeHolder;
    public final OfflinePageBridgeForActivity mOfflinePageBridgeForActivity;
    public final OfflineReportManager mOfflineReportManager;

    public final OfflinePageStatusReporter$1 mListener = new OfflinePageStatusReporter$1(this,
            0);
    public final OfflinePageSaver$1 mObserver = new OfflinePageSaver$1(this, 1);
    public final ZeroTabsUpdaterListener mBrowserReadyListener = new ZeroTabsUpdaterListener(this, 1);
    /**
     * Reports deferred by reportEvent while the tab manager is not ready; each already holds its
     * own timestamp and tab count.
     */
    public final ArrayList<Runnable> mPendingReports = new ArrayList<Runnable>();

    public OfflinePageStatusReporter(TabManager tabManager, TabModelAdapter tabModel,
                                     OfflinePageBridgeForActivity offlinePageBridgeForActivity,
                                     OfflineReportManager offlineReportManager,
                                     ActiveTabHolder activeTabHolder,
                                     OfflineModeHolder offlineModeHolder,
                                     ActivityCallbackDispatcher activityCallbackDispatcher) {
        mTabManager = tabManager;
        mTabModel = tabModel;
        mActiveTab = activeTabHolder;
        mOfflineModeHolder = offlineModeHolder;
        mOfflinePageBridgeForActivity = offlinePageBridgeForActivity;
        mOfflineReportManager = offlineReportManager;

        ObserverList listeners = offlineModeHolder.mListeners;
        listeners.hasObserver(mListener);
        listeners.addObserver(mListener);
        offlinePageBridgeForActivity.mOfflinePageModelObservers.addObserver(mObserver);
        // The bridge's own observer list is joined only once the browser process is ready; before
        // that the observer is on the activity-level list alone.
        if (offlinePageBridgeForActivity.mBrowserLoadingController.isBrowserProcessReady()) {
            offlinePageBridgeForActivity.getOfflinePageBridge().mObservers.addObserver(mObserver);
        }
        ObserverList browserReadyListeners = tabManager.mBrowserReadyListeners;
        browserReadyListeners.hasObserver(mBrowserReadyListener);
        browserReadyListeners.addObserver(mBrowserReadyListener);
        // Registering here is what makes onActivityDestroy run and release the listeners added
        // above.
        activityCallbackDispatcher.addListener(this);
    }

    @Override
    public void onActivityCreateWithNative(Bundle args) {
    }

    @Override
    public void onActivityDestroy() {
        // Mirrors the constructor's registrations, with the same readiness check for the bridge
        // list.
        ObserverList browserReadyListeners = mTabManager.mBrowserReadyListeners;
        browserReadyListeners.hasObserver(mBrowserReadyListener);
        browserReadyListeners.removeObserver(mBrowserReadyListener);
        ObserverList listeners = mOfflineModeHolder.mListeners;
        listeners.hasObserver(mListener);
        listeners.removeObserver(mListener);
        mOfflinePageBridgeForActivity.mOfflinePageModelObservers.removeObserver(mObserver);
        if (mOfflinePageBridgeForActivity.mBrowserLoadingController.isBrowserProcessReady()) {
            mOfflinePageBridgeForActivity.getOfflinePageBridge().mObservers.removeObserver(mObserver);
        }
        // Unsent deferred reports are discarded, not run after destroy.
        mPendingReports.clear();
    }

    /**
     * Returns null for any namespace other than "last_n" and when no tab matches; incognito tabs
     * are never searched.
     */
    public TabController getTabByClientId(ClientId clientId) {
        if (!"last_n".equals(clientId.mNamespace)) {
            return null;
        }
        // The id must parse as a decimal integer: "12" gives 12, while "abc" makes
        // Integer.parseInt throw NumberFormatException.
        final int targetId = Integer.parseInt(clientId.mId);
        FlatteningSequence tabs = mTabModel.allNonIncognitoTabs();
        FilteringSequence$iterator$1 iterator = new FilteringSequence$iterator$1(tabs);
        while (iterator.hasNext()) {
            TabController tabController = (TabController) iterator.next();
            ChromiumTab chromiumTab = ImagesLogger.getChromiumTabForController(tabController);
            // A controller without a Chromium tab gets -1, so it matches only a client id of "-1".
            int id = chromiumTab == null ? -1 : chromiumTab.mInvariantInfo.id;
            if (targetId == id) {
                return tabController;
            }
        }
        return null;
    }

    public void reportEvent(String event, String url, String id) {
        // Time and tab count are read now, so a queued report keeps call-time values: a call at
        // 1000 ms with 3 tabs reports 1000 and 3 even if it is sent later with 5 tabs open.
        final long timestamp = System.currentTimeMillis();
        final int tabsCount = mTabModel.nonIncognitoTabCount();
        if (mTabManager.mReady) {
            OfflineReportManager.reportEvent(event, timestamp, url, id, tabsCount);
        } else {
            mPendingReports.add(new OfflinePageStatusReporter$4(this, event, timestamp, url, id, tabsCount));
        }
    }
}
