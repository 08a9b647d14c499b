/*
 * Tracks the active tab controller and passes tab opened, shown and restored events to native
 * calls with the bridge object and the tab's web contents. The constructor registers it with the
 * navigation events, and on activity start it reports the active tab again once the browser
 * process is ready. mNewControllers holds controllers created but not yet opened, restored,
 * replaced or closed, and activation ignores those. Hidden tabs hand their shown report to an
 * observer instead of reporting at once.
 */
package com.yandex.browser.tabs;

import J.N;

import android.os.Bundle;

import com.yandex.browser.base.lifecycle.ActivityCreateWithNative;
import com.yandex.browser.lib.tab.params.LoadUriParams;
import com.yandex.browser.lib.tab.params.group.TabGroupId;
import com.yandex.browser.loader.BrowserLoadingController;
import com.yandex.browser.tabs.navigation.TabModelObserver;
import com.yandex.browser.tabs.navigation.TabNavigationEvents;
import com.yandex.ioc.ActivityCallbackDispatcher;
import com.yandex.ioc.ActivityStartStop;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import org.chromium.content_public.browser.WebContents;

import yads.ClosedTabInfo;
import com.yandex.browser.tabs.navigation.TabReplaceParams;

public final class TabActivationModelObserver extends TabModelObserver implements ActivityCreateWithNative {
    public final BrowserLoadingController mBrowserLoadingController;
    /**
     * The last controller passed to notifyTabShown; null after the active tab is closed or
     * destroyed.
     */
    public BaseTabController mActiveController;
    public final EmptyTabTitle mTabActivationModelObserverBridge;
    /**
     * Pending controllers; activation events for them are ignored until they are opened, restored
     * or replaced.
     */
    public final HashSet<Object> mNewControllers = new HashSet<>();

    public TabActivationModelObserver(TabNavigationEvents tabNavigationEvents, ActivityCallbackDispatcher activityCallbackDispatcher, BrowserLoadingController browserLoadingController) {
        this.mBrowserLoadingController = browserLoadingController;
        this.mTabActivationModelObserverBridge = new EmptyTabTitle(3);
        tabNavigationEvents.addObserver(this, true);
        activityCallbackDispatcher.addListener(new ActivityStartStop() {
            @Override
            public final void onActivityStop() {
            }

            @Override
            public final void onActivityStart() {
                // The report is repeated only when there is an active controller and the browser
                // process is ready.
                if (TabActivationModelObserver.this.mActiveController != null
                        && TabActivationModelObserver.this.mBrowserLoadingController.isBrowserProcessReady()) {
                    EmptyTabTitle emptyTabTitle = TabActivationModelObserver.this.mTabActivationModelObserverBridge;
                    WebContents webContents = TabActivationModelObserver.this.mActiveController.getWebContents();
                    N.M8k3wfD3(emptyTabTitle, webContents);
                }
            }
        });
    }

    /**
     * Showing the same controller again does nothing, so repeated activation reports once; null
     * clears the active tab without a native call.
     */
    public final void notifyTabShown(BaseTabController baseTabController) {
        if (this.mActiveController == baseTabController) {
            return;
        }
        if (baseTabController != null) {
            this.mBrowserLoadingController.isBrowserProcessReady();
            WebContents webContents = baseTabController.getWebContents();
            EmptyTabTitle emptyTabTitle = this.mTabActivationModelObserverBridge;
            N.M8k3wfD3(emptyTabTitle, webContents);
        }
        this.mActiveController = baseTabController;
    }

    @Override
    public final void onActivityCreateWithNative(Bundle bundle) {
    }

    @Override
    public final void onManyTabControllersCreated(TabGroupId tabGroupId, ArrayList arrayList) {
        // Batch creation adds every new controller to the pending set at once.
        this.mNewControllers.addAll(arrayList);
    }

    @Override
    public final void onSessionRestored(List list) {
        // Every restored controller leaves the pending set, but only non-lazy ones get the native
        // restored report.
        Iterator<BaseTabController> it = list.iterator();
        while (it.hasNext()) {
            BaseTabController next = it.next();
            HashSet<Object> hashSet = this.mNewControllers;
            hashSet.contains(next);
            // Lazy tabs have no web contents yet.
            if (!(next instanceof LazyWebTabController)) {
                this.mBrowserLoadingController.isBrowserProcessReady();
                WebContents webContents = next.getWebContents();
                EmptyTabTitle emptyTabTitle = this.mTabActivationModelObserverBridge;
                N.MCCZ3Pw1(emptyTabTitle, webContents, false);
            }
            hashSet.remove(next);
        }
    }

    @Override
    public final void onTabActivated(BaseTabController baseTabController, SearchTabArgs searchTabArgs) {
        // Null and still-pending controllers are ignored.
        if (baseTabController != null && !this.mNewControllers.contains(baseTabController)) {
            ChromiumTab chromiumTab = baseTabController.getChromiumTab();
            // Controllers without a ChromiumTab, such as the restore-error controller, are never
            // reported from here.
            if (chromiumTab != null) {
                if (chromiumTab.mIsHidden) {
                    // A hidden tab is not reported now; an observer registered on the tab takes
                    // over.
                    chromiumTab.addObserver(new LazyWebTabControllerObserver(this, 3, baseTabController, false));
                } else {
                    notifyTabShown(baseTabController);
                }
            }
        }
    }

    @Override
    public final void onTabClosed(BaseTabController baseTabController, ClosedTabInfo closedTabInfo) {
        // Closing drops the controller from the pending set; if it was active, the active tab is
        // cleared.
        this.mNewControllers.remove(baseTabController);
        if (baseTabController == this.mActiveController) {
            notifyTabShown(null);
        }
    }

    @Override
    public final void onTabControllerCreated(BaseTabController baseTabController) {
        this.mNewControllers.add(baseTabController);
    }

    @Override
    public final void onTabOpened(BaseTabController baseTabController, LoadUriParams loadUriParams, boolean z) {
        HashSet<Object> hashSet = this.mNewControllers;
        hashSet.contains(baseTabController);
        hashSet.remove(baseTabController);
        this.mBrowserLoadingController.isBrowserProcessReady();
        WebContents webContents = baseTabController.getWebContents();
        EmptyTabTitle emptyTabTitle = this.mTabActivationModelObserverBridge;
        // The native call is told whether the tab opened in the background (z false); only
        // foreground opens become the active tab.
        N.M8zQioGN(emptyTabTitle, webContents, !z);
        if (z) {
            notifyTabShown(baseTabController);
        }
    }

    @Override
    public final void onTabReplaced(BaseTabController baseTabController, BaseTabController baseTabController2, TabReplaceParams replaceParams) {
        HashSet<Object> hashSet = this.mNewControllers;
        // Both old and new controllers leave the pending set, so later activation of the new one
        // is reported.
        hashSet.remove(baseTabController);
        hashSet.remove(baseTabController2);
        // The new controller becomes active only when isActive is set. Otherwise mActiveController
        // is left as it was.
        if (replaceParams.isActive) {
            notifyTabShown(baseTabController2);
        }
    }

    @Override
    public final void onTabsDestroyed(List list, int i) {
        // Destroyed controllers leave the pending set; the active tab is cleared if it was among
        // them.
        this.mNewControllers.removeAll(list);
        if (list.contains(this.mActiveController)) {
            notifyTabShown(null);
        }
    }
}
