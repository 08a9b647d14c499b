/*
 * Keeps the foreign sessions shown by ForeignSessionsAdapter: a list of sessions, a parallel list
 * of each session's tabs, and per-device-kind counts. It connects to the provider taken from the
 * Lazy only while at least one listener is subscribed, and it registers mUpdater on that provider
 * as an observer. fillDataFromProvider rebuilds all three structures from the provider and then
 * notifies listeners.
 */
package com.yandex.browser.tabgroups.foreignsessions;

import androidx.viewpager.widget.ViewPagerApp$1;
import androidx.viewpager.widget.ViewPagerApp$PagerObserver;

import com.yandex.browser.dashboard.dashboardservice.DashboardInfoUpdateProviderOld;
import com.yandex.browser.dashboard.dashboardservice.DashboardServiceOld;
import com.yandex.yatagan.Lazy;
import com.yandex.browser.tabgroups.base.AbstractTabletTabGroupDataController;
import com.yandex.browser.tabgroups.base.ITabletTabGroupDataListener;
import com.yandex.browser.utils.UiThreadMutableList;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.chromium.base.ObserverList;
import org.chromium.chrome.browser.recent_tabs.ForeignSessionHelper;

public final class ForeignSessionsDataController extends AbstractTabletTabGroupDataController {
    /**
     * Orders each session's combined tab list in fillDataFromProvider.
     */
    public static final ViewPagerApp$1 sOrderTabsByTimestampDesc = new ViewPagerApp$1(26);
    /**
     * Index i here and index i in mSessionTabs describe the same session; the adapter depends on
     * this pairing.
     */
    public final UiThreadMutableList mSessionsList = new UiThreadMutableList();
    public final UiThreadMutableList mSessionTabs = new UiThreadMutableList();
    /**
     * Counts devices and tabs by device kind; the adapter uses the device counts to decide whether
     * to append session names.
     */
    public final ForeignSessionsDataController$SessionsCounter mDevicesCounter;
    public ForeignSessionsListProvider mSessionsProvider;
    public final ViewPagerApp$PagerObserver mUpdater;
    /**
     * Resolved on each first subscribe, not at construction.
     */
    public final Lazy mForeignSessionsListProvider;

    public ForeignSessionsDataController(DashboardServiceOld permissionManager, DashboardInfoUpdateProviderOld infoUpdateProvider,
                                  Lazy mForeignSessionsListProvider) {
        super(permissionManager, infoUpdateProvider);
        mUpdater = new ViewPagerApp$PagerObserver(this, 3);
        this.mForeignSessionsListProvider = mForeignSessionsListProvider;
        mDevicesCounter = new ForeignSessionsDataController$SessionsCounter();
    }

    @Override
    public final void subscribe(ITabletTabGroupDataListener listener) {
        // Checked before super.subscribe, so the provider is attached only for the first listener,
        // and data is filled at once if the provider's session helper is already available.
        if (mListeners.isEmpty()) {
            ForeignSessionsListProvider provider = (ForeignSessionsListProvider) mForeignSessionsListProvider.get();
            // Detaching from any earlier provider first keeps mUpdater from being registered
            // twice.
            if (mSessionsProvider != null)
                mSessionsProvider.unregisterObserver(mUpdater);
            mSessionsProvider = provider;
            if (mSessionsProvider != null) {
                mSessionsProvider.registerObserver(mUpdater);
                if (mSessionsProvider.mSessionHelper != null)
                    fillDataFromProvider();
            }
        }
        super.subscribe(listener);
    }

    @Override
    public final void unsubscribe(ITabletTabGroupDataListener listener) {
        super.unsubscribe(listener);
        // Once the last listener has gone, the controller detaches from the provider and drops it
        // until someone subscribes again.
        if (mListeners.isEmpty()) {
            if (mSessionsProvider != null) {
                mSessionsProvider.unregisterObserver(mUpdater);
            }
            mSessionsProvider = null;
        }
    }

    /**
     * Requires mSessionsProvider to be set, because it is dereferenced without a null check. Every
     * list and counter is reset first, so repeated calls rebuild the data and do not add to it.
     */
    public final void fillDataFromProvider() {
        mSessionsList.clear();
        mSessionTabs.clear();
        mDevicesCounter.mPhones = 0;
        mDevicesCounter.mTablets = 0;
        mDevicesCounter.mDesktops = 0;
        mDevicesCounter.mPhoneTabs = 0;
        mDevicesCounter.mTabletTabs = 0;
        mDevicesCounter.mDesktopTabs = 0;
        mDevicesCounter.mOtherTabs = 0;
        mDevicesCounter.mTotalTabs = 0;
        for (ForeignSessionHelper.ForeignSession currSession
                : (List<ForeignSessionHelper.ForeignSession>) mSessionsProvider.getForeignSessions()) {
            mSessionsList.add(currSession);
            List groupTabs = new ArrayList();
            // A session's windows are flattened into one tab list, so the adapter shows no window
            // boundaries.
            for (Object window : currSession.windows) {
                groupTabs.addAll(((ForeignSessionHelper.ForeignSessionWindow) window).tabs);
            }
            Collections.sort(groupTabs, sOrderTabsByTimestampDesc);
            mSessionTabs.add(groupTabs);
            // For example, a type-3 session with windows of 3 and 4 tabs gives 7, which adds 1 to
            // mDesktops and 7 to both mDesktopTabs and mTotalTabs.
            int sessionTabsCount = 0;
            for (Object window : currSession.windows) {
                sessionTabsCount += ((ForeignSessionHelper.ForeignSessionWindow) window).tabs.size();
            }
            mDevicesCounter.mTotalTabs += sessionTabsCount;
            switch (currSession.deviceType) {
                case 1:
                case 2:
                case 3:
                case 4:
                    mDevicesCounter.mDesktops++;
                    mDevicesCounter.mDesktopTabs += sessionTabsCount;
                    break;
                // Type 5 adds its tabs to mOtherTabs but is not counted as a device.
                case 5:
                    mDevicesCounter.mOtherTabs += sessionTabsCount;
                    break;
                case 6:
                    mDevicesCounter.mPhones++;
                    mDevicesCounter.mPhoneTabs += sessionTabsCount;
                    break;
                case 7:
                    mDevicesCounter.mTablets++;
                    mDevicesCounter.mTabletTabs += sessionTabsCount;
                    break;
                // Sessions of unknown types still appear in both lists, but their tabs add only to
                // mTotalTabs.
                default:
                    break;
            }
        }
        notifyListeners();
    }
}
