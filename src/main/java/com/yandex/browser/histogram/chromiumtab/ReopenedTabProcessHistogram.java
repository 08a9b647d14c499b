/*
 * Classifies the render process state of a tab when it is shown again and writes one of four
 * values to ABRO.ReopenedTabProcessState. onActivityCreate registers a session-restore observer,
 * which seeds the tracking sets and then feeds tab activations into onTabActivation.
 * onTabActivation attaches visibility and crash observers to the active tab. Each showing of the
 * active tab calls onActiveTabShown, which reports at most once until mActiveTabShown is cleared.
 * The sets are weak, so tabs released elsewhere drop out without explicit removal.
 */
package com.yandex.browser.histogram.chromiumtab;

import android.content.Intent;
import android.os.Bundle;

import com.yandex.browser.base.lifecycle.ActivityCreate;
import com.yandex.browser.histogram.RecordHistogramProxyImpl;
import com.yandex.browser.tabs.BaseTabController;
import com.yandex.browser.tabs.ChromiumTab;
import com.yandex.browser.tabs.navigation.TabModelAdapter;
import com.yandex.browser.tabs.navigation.TabNavigationEvents;
import com.yandex.browser.tabs.navigation.activetab.impl.ActiveTabHolder;

import java.util.Collections;
import java.util.Set;
import java.util.UUID;
import java.util.WeakHashMap;

public final class ReopenedTabProcessHistogram implements ActivityCreate {
    public ChromiumTab mActiveChromiumTab;
    public BaseTabController mActiveTab;
    public boolean mActiveTabShown;
    public final ActiveTabHolder mActiveTabHolder;
    /**
     * Holds the tab UUIDs present at session restore. mOnceVisibleTabs holds UUIDs already shown,
     * and mBackgroundTabsThatDied holds Tab objects that crashed while not active.
     */
    public final Set mInitialBackgroundTabs = Collections.newSetFromMap(new WeakHashMap());
    public final Set mOnceVisibleTabs = Collections.newSetFromMap(new WeakHashMap());
    public final Set mBackgroundTabsThatDied = Collections.newSetFromMap(new WeakHashMap());
    public final ReopenedTabProcessVisibilityObserver mTabProcessDeathObserver = new ReopenedTabProcessVisibilityObserver(this, 1);
    public final ReopenedTabProcessVisibilityObserver mTabVisibilityObserver = new ReopenedTabProcessVisibilityObserver(this, 0);
    public final TabNavigationEvents mTabNavigationEvents;
    public final TabModelAdapter mTabModel;
    public final RecordHistogramProxyImpl mRecordHistogramProxy;

    public ReopenedTabProcessHistogram(TabNavigationEvents tabNavigationEvents, TabModelAdapter tabModelAdapter, ActiveTabHolder activeTabHolder, RecordHistogramProxyImpl recordHistogramProxyImpl) {
        this.mTabNavigationEvents = tabNavigationEvents;
        this.mTabModel = tabModelAdapter;
        this.mRecordHistogramProxy = recordHistogramProxyImpl;
        this.mActiveTabHolder = activeTabHolder;
    }

    /**
     * Requires onTabActivation to have set mActiveTab and mActiveChromiumTab. The flag makes
     * repeated shown events for one activation report once.
     */
    public final void onActiveTabShown() {
        int i;
        if (this.mActiveTabShown) {
            return;
        }
        BaseTabController activeTab = this.mActiveTab;
        this.mActiveTabShown = true;
        UUID id = activeTab.mPersistentTabInfo.id;
        // Only tabs that were already seen once count as reopened.
        if (this.mOnceVisibleTabs.add(id)) {
            return;
        }
        // 0: process alive, 1: initial background tab, 2: died in background, 3: other
        if (this.mActiveChromiumTab.hasActiveRenderProcess()) {
            i = 0;
        } else if (this.mBackgroundTabsThatDied.contains(this.mActiveChromiumTab)) {
            i = 2;
        } else {
            i = this.mInitialBackgroundTabs.contains(id) ? 1 : 3;
        }
        // The bound 4 admits the values 0 to 3.
        this.mRecordHistogramProxy.recordEnumeratedHistogram(i, 4, "ABRO.ReopenedTabProcessState");
        // Clearing both entries means a later reopen of the same tab gives 0 or 3, unless it dies
        // in the background again.
        this.mBackgroundTabsThatDied.remove(this.mActiveChromiumTab);
        this.mInitialBackgroundTabs.remove(id);
    }

    @Override // com.yandex.browser.base.lifecycle.ActivityCreate
    public final void onActivityCreate(Intent intent, Bundle bundle) {
        ReopenedTabProcessTabModelObserver reopenedTabProcessTabModelObserver = new ReopenedTabProcessTabModelObserver(this, 0);
        this.mTabNavigationEvents.addObserver(reopenedTabProcessTabModelObserver, true);
    }

    /**
     * A null controller clears the active tab. A controller without a Chromium tab is ignored, and
     * the previous active tab stays.
     */
    public final void onTabActivation(BaseTabController baseTabController) {
        if (baseTabController == null) {
            this.mActiveTab = null;
            this.mActiveChromiumTab = null;
            return;
        }
        ChromiumTab chromiumTab = baseTabController.getChromiumTab();
        if (chromiumTab == null) {
            return;
        }
        this.mActiveTab = baseTabController;
        this.mActiveChromiumTab = chromiumTab;
        this.mActiveTabShown = false;
        chromiumTab.addObserver(this.mTabVisibilityObserver);
        this.mActiveChromiumTab.addObserver(this.mTabProcessDeathObserver);
        // A hidden tab is classified later, when the visibility observer reports onShown.
        if (this.mActiveChromiumTab.mIsHidden) {
            return;
        }
        onActiveTabShown();
    }
}
