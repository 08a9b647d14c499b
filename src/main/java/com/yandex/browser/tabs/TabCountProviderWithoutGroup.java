/*
 * Reports tab counts for the default and incognito groups by combining live tab-model counts, the
 * cold-start tab count and per-group pending counters, choosing the mix from the session-restored
 * and navigation-controller-ready flags. The constructor registers the instance for activity
 * callbacks. It publishes itself into the shared holder on create-with-native and clears it on
 * destroy. The pending counters are chosen by whichever group is active at call time, so an
 * increment and its decrement balance only if the same group is active for both calls.
 */
package com.yandex.browser.tabs;

import android.os.Bundle;

import com.yandex.browser.base.lifecycle.ActivityCreateWithNative;
import com.yandex.browser.coldstart.ColdStartStateHolder;
import com.yandex.browser.lib.tab.TabCountProvider;
import com.yandex.browser.lib.tab.impl.group.ActiveTabGroupController;
import com.yandex.browser.lib.tab.params.group.ActiveTabGroupId;
import com.yandex.browser.lib.tab.params.group.DefaultTabGroupId;
import com.yandex.browser.lib.tab.params.group.IncognitoTabGroupId;
import com.yandex.browser.lib.tab.params.group.TabGroupId;
import com.yandex.browser.tabs.navigation.TabModelAdapter;
import com.yandex.browser.tabs.navigation.TabNavigationEvents;
import com.yandex.ioc.ActivityCallbackDispatcher;
import com.yandex.ioc.ActivityDestroy;

public final class TabCountProviderWithoutGroup implements
        ActivityCreateWithNative, ActivityDestroy, TabCountProvider {

    public final ActiveTabGroupId mActiveTabGroupId;
    public final ColdStartStateHolder mColdStartStateHolder;
    public final TabCountProviderHolder mTabCountProviderHolder;
    public final TabModelAdapter mTabModel;
    public final TabNavigationEvents mTabNavigationEvents;

    /**
     * Added to the matching group's count; changed only through incrementPendingTabCount and
     * decrementPendingTabCount.
     */
    public int mPendingDefaultLoadCount;
    public int mPendingIncognitoLoadCount;

    public TabCountProviderWithoutGroup(
            ColdStartStateHolder coldStartStateHolder,
            ActiveTabGroupController activeTabGroupId,
            TabModelAdapter tabModel,
            TabNavigationEvents tabsNavEventHandler,
            TabCountProviderHolder tabCountProviderHolder,
            ActivityCallbackDispatcher activityCallback) {
        mColdStartStateHolder = coldStartStateHolder;
        mActiveTabGroupId = activeTabGroupId;
        mTabCountProviderHolder = tabCountProviderHolder;
        mTabModel = tabModel;
        mTabNavigationEvents = tabsNavEventHandler;
        activityCallback.addListener(this);
    }

    public void onActivityCreateWithNative(Bundle bundle) {
        // Readers of the holder see this provider only between create-with-native and destroy;
        // outside that window the holder field is null.
        mTabCountProviderHolder.mTabCountProvider = this;
    }

    public void onActivityDestroy() {
        mTabCountProviderHolder.mTabCountProvider = null;
    }

    public int getActiveListTabCount() {
        if (mActiveTabGroupId.getValue().isIncognito()) {
            return getIncognitoTabCount();
        } else {
            return getDefaultTabCount();
        }
    }

    public void incrementPendingTabCount() {
        if (mActiveTabGroupId.getValue().isIncognito()) {
            mPendingIncognitoLoadCount++;
        } else {
            mPendingDefaultLoadCount++;
        }
    }

    public void decrementPendingTabCount() {
        if (mActiveTabGroupId.getValue().isIncognito()) {
            mPendingIncognitoLoadCount--;
        } else {
            mPendingDefaultLoadCount--;
        }
    }

    /**
     * Only incognito and default groups are counted; any other group yields 0.
     */
    public int getGroupTabCount(TabGroupId tabGroupId) {
        if (tabGroupId.isIncognito()) {
            return getIncognitoTabCount();
        } else if (tabGroupId.isDefault()) {
            return getDefaultTabCount();
        } else {
            // Other groups are not counted by this provider.
            tabGroupId.toString();
            return 0;
        }
    }

    public int getTabCount() {
        int i = getIncognitoTabCount();
        return getDefaultTabCount() + i;
    }

    @Override
    public int getOpenedTabCount() {
        // The model is read only once the navigation controller is ready; before then the model
        // contributes 0.
        int i = 0;
        if (mTabNavigationEvents.mIsTabNavigationControllerReady) {
            i = this.mTabModel.tabCount();
        }
        if (mTabNavigationEvents.mIsSessionRestored) {
            return i;
        }
        // Until the session is restored, the cold-start count is added on top, e.g. model 3 plus
        // cold start 4 gives 7.
        return i + this.mColdStartStateHolder.mColdStartState.mTabsCount;
    }

    public int getDefaultTabCount() {
        int tabCount = this.mTabModel.tabCount(DefaultTabGroupId.INSTANCE);
        // Until the session is restored, tabs from the cold start state are counted as well.
        if (this.mTabNavigationEvents.mIsSessionRestored) {
            return tabCount + this.mPendingDefaultLoadCount;
        } else if (this.mTabNavigationEvents.mIsTabNavigationControllerReady) {
            // Example: cold start 5, model 2, pending 1 gives 8; once restored, the same state
            // gives 3, because the cold-start count is dropped.
            return this.mColdStartStateHolder.mColdStartState.mTabsCount + tabCount + this.mPendingDefaultLoadCount;
        } else {
            return this.mColdStartStateHolder.mColdStartState.mTabsCount + this.mPendingDefaultLoadCount;
        }
    }

    public int getIncognitoTabCount() {
        int tabCount = this.mTabModel.tabCount(IncognitoTabGroupId.INSTANCE);
        // Incognito never includes the cold-start count; before the controller is ready only the
        // pending counter is returned.
        if (this.mTabNavigationEvents.mIsTabNavigationControllerReady) {
            return this.mPendingIncognitoLoadCount + tabCount;
        }
        return this.mPendingIncognitoLoadCount;
    }
}
