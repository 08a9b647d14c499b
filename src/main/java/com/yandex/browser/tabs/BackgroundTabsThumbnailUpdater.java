/*
 * Schedules thumbnail frame captures for hidden tabs through the render view's frame drawing
 * queue. On activity creation it visits every non-incognito tab. It queues a capture for each
 * inactive tab in preload state 2 and attaches a per-tab observer that requests captures after
 * page loads and cleans up on failure. It then listens for tab navigation events and for
 * active-contents changes, and the latter remove newly shown contents from the queue.
 */
package com.yandex.browser.tabs;

import android.content.Intent;
import android.os.Bundle;

import com.yandex.browser.base.lifecycle.ActivityCreate;
import com.yandex.browser.lib.tab.TabController;
import com.yandex.browser.render.RenderView;
import com.yandex.browser.render.UniRenderView;
import com.yandex.browser.tabs.navigation.TabModelAdapter;
import com.yandex.browser.tabs.navigation.TabNavigationEvents;
import com.yandex.browser.tabs.navigation.activetab.impl.ActiveTabHolder;
import com.yandex.ioc.ActivityCallbackDispatcher;

import org.chromium.content.browser.predraw.FrameDrawingQueue;

import java.util.Iterator;

import kotlin.sequences.Sequence;

import org.chromium.base.UserDataHost;
import org.chromium.content_public.browser.WebContents;

public final class BackgroundTabsThumbnailUpdater implements ActivityCreate {
    public final ActiveTabHolder mActiveTab;
    public final ActiveWebContents mActiveWebContents;
    public final ActivityCallbackDispatcher mActivityCallbackDispatcher;
    public final RenderView mRenderView;
    public final TabModelAdapter mTabModel;
    public final TabNavigationEvents mTabNavigationEvents;
    public final TabThumbnailController mTabThumbnailController;

    public BackgroundTabsThumbnailUpdater(TabThumbnailController tabThumbnailController, UniRenderView uniRenderView, TabNavigationEvents tabNavigationEvents, TabModelAdapter tabModelAdapter, ActiveTabHolder activeTabHolder, ActiveWebContents activeWebContents, ActivityCallbackDispatcher activityCallbackDispatcher) {
        this.mTabNavigationEvents = tabNavigationEvents;
        this.mTabModel = tabModelAdapter;
        this.mActiveTab = activeTabHolder;
        this.mTabThumbnailController = tabThumbnailController;
        this.mRenderView = uniRenderView;
        this.mActiveWebContents = activeWebContents;
        this.mActivityCallbackDispatcher = activityCallbackDispatcher;
    }

    public final void handleTab(TabController tabController, boolean isActive) {
        // Skips a tab entirely when no ChromiumTab stands behind the controller.
        ChromiumTab chromiumTabForController = ChromiumTabs.getChromiumTabForController(tabController);
        if (chromiumTabForController != null) {
            UserDataHost userDataHost = chromiumTabForController.mUserDataHost;
            if (chromiumTabForController.mPreloadState == 2 && !isActive) {
                requestFrameCapture(chromiumTabForController);
            }
            // Keying the user data by the observer class makes attachment idempotent: calling
            // handleTab again for the same tab keeps the existing observer.
            if (userDataHost.getUserData(BackgroundTabsThumbnailUpdater$ObserverOnTab.class) == null) {
                userDataHost.setUserData(BackgroundTabsThumbnailUpdater$ObserverOnTab.class, new BackgroundTabsThumbnailUpdater$ObserverOnTab(this, chromiumTabForController));
            }
        }
    }

    @Override // com.yandex.browser.base.lifecycle.ActivityCreate
    public final void onActivityCreate(Intent intent, Bundle bundle) {
        Sequence tabs = this.mTabModel.allNonIncognitoTabs();
        Iterator it = tabs.iterator();
        while (it.hasNext()) {
            TabController tabController = (TabController) it.next();
            // Whether a tab is active is decided by identity against the holder's non-incognito
            // tab, so at most one tab here skips the immediate capture.
            handleTab(tabController, tabController == this.mActiveTab.getNotIncognitoValue());
        }
        this.mTabNavigationEvents.addObserver(new BackgroundTabsThumbnailUpdater$TabObserver(this), false);
        BackgroundTabsThumbnailUpdater$2 backgroundTabsThumbnailUpdater$2 = new BackgroundTabsThumbnailUpdater$2(this);
        this.mActiveWebContents.addObserver(backgroundTabsThumbnailUpdater$2);
    }

    /**
     * Returns true only when the activity state is above 1, the tab is flagged hidden, and its
     * contents exist, are alive and are not shown. The tab is then queued with a SearchTabArgs
     * bound to this updater and the value 0. True is returned even when the render view offers no
     * queue, and WebObserver uses that result to restart its 500 ms throttle.
     */
    public final boolean requestFrameCapture(ChromiumTab chromiumTab) {
        if (this.mActivityCallbackDispatcher.mActivityState > 1 && chromiumTab.mIsHidden) {
            WebContents webContents = chromiumTab.getWebContents();
            if (webContents == null || webContents.isDestroyed() || webContents.isShown()) {
                return false;
            }
            SearchTabArgs searchTabArgs = new SearchTabArgs(this, chromiumTab);
            FrameDrawingQueue createOrGetFrameDrawingQueue = this.mRenderView.createOrGetFrameDrawingQueue();
            if (createOrGetFrameDrawingQueue != null) {
                createOrGetFrameDrawingQueue.put(webContents, searchTabArgs, 0);
            }
            return true;
        }
        return false;
    }
}
