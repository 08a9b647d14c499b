/*
 * Connects the tab list controller to tab switcher activation. It registers with the activity
 * dispatcher when built, subscribes to tab switcher events when the activity is created, and
 * unsubscribes when it is destroyed. On activation it resolves the optional lazy
 * TabListController, builds its view the first time and starts its listeners. On deactivation it
 * stops them again unless the tab list should stay active. When the optional is absent, both
 * switcher callbacks do nothing.
 */
package com.yandex.browser.tabs.tablist;

import android.content.Intent;
import android.os.Bundle;

import com.yandex.browser.base.lifecycle.ActivityCreate;
import com.yandex.browser.config.Config;
import com.yandex.browser.config.di.CompositeConditions;
import com.yandex.browser.lib.tab.params.group.ActiveTabGroupId;
import com.yandex.browser.tablist.view.TabsViewController;
import com.yandex.browser.tabs.TabManager;
import com.yandex.browser.tabs.TabSwitcherListener;
import com.yandex.browser.tabs.TabThumbnailController;
import com.yandex.ioc.ActivityCallbackDispatcher;
import com.yandex.ioc.ActivityDestroy;
import com.yandex.yatagan.Lazy;
import com.yandex.yatagan.Optional;

public final class TabListController$Activation implements ActivityCreate, ActivityDestroy, TabSwitcherListener {
    public final TabManager mTabManager;
    public final Optional mTabListControllerLazy;

    public TabListController$Activation(TabManager tabManager, ActivityCallbackDispatcher dispatcher, Optional tabListControllerLazy) {
        this.mTabManager = tabManager;
        this.mTabListControllerLazy = tabListControllerLazy;
        dispatcher.addListener(this);
    }

    @Override
    public final void onActivityCreate(Intent intent, Bundle bundle) {
        this.mTabManager.addTabSwitcherListener(this);
    }

    @Override
    public final void onActivityDestroy() {
        this.mTabManager.removeTabSwitcherListener(this);
    }

    @Override
    public final void onTabSwitcherActivate() {
        Optional optional = this.mTabListControllerLazy;
        if (optional.isPresent()) {
            TabListController tabListController = (TabListController) ((Lazy) optional.get()).get();
            TabManager tabManager = tabListController.mTabManager;
            // The view is built on the first activation and reused after that; TabListController
            // code null-checks mViewController for the time before this.
            if (tabListController.mViewController == null) {
                tabListController.mViewController = tabListController.createView();
            }
            boolean shouldAnimateFlowChanges = tabManager.mShouldAnimateFlowChanges;
            TabListReportHelper tabListReportHelper = (TabListReportHelper) tabListController.mReportHelper.get();
            // The report helper marks the transition as animated only when its own animations are
            // enabled and the manager asks for animated flow changes; animations enabled with no
            // request gives false.
            tabListReportHelper.mAnimatingTransition = tabListReportHelper.mAnimationsEnabled && shouldAnimateFlowChanges;
            ((TabsViewController) tabListController.mViewController).activate(shouldAnimateFlowChanges);
            TabThumbnailController tabThumbnailController = tabListController.mThumbnailController;
            tabThumbnailController.updateThumbnail(tabThumbnailController.mActiveController, null);
            tabListController.updateTabsCount();
            // observeForever is not tied to a lifecycle, so the active-group observer stays
            // attached until deactivation removes it. The two listeners and the scroll callback
            // set here are the same ones undone there.
            tabManager.addTabManagerListener(tabListController.mTabsChangedListener);
            tabListController.mActiveTabGroupId.getLiveValue().observeForever(tabListController.mActiveTabListSwitchedListener);
            tabListController.mTabListModelController.mScrollToCallback = tabListController.mScrollToCallback;
        }
    }

    @Override
    public final void onTabSwitcherDeactivate() {
        Optional optional = this.mTabListControllerLazy;
        if (optional.isPresent()) {
            TabListController tabListController = (TabListController) ((Lazy) optional.get()).get();
            TabManager tabManager = tabListController.mTabManager;
            ActiveTabGroupId activeTabGroupId = tabListController.mActiveTabGroupId;
            if (tabListController.mViewController != null) {
                Object obj = CompositeConditions.isTabGroupSyncUiEnabled$delegate;
                Config.isBrowser();
                // The tab list stays active while the group still has tabs and the view state height is 1.
                if (tabListController.mTabModel.tabCount(activeTabGroupId.getValue()) <= 0 || tabManager.mViewStateController.height != 1) {
                    boolean shouldAnimateFlowChanges = tabManager.mShouldAnimateFlowChanges;
                    // Deactivation is animated only when flow changes animate and no intent is
                    // being opened. Animated flow changes while an intent is opening give false,
                    // and the report helper records that same value.
                    boolean z = shouldAnimateFlowChanges && !tabManager.mIsOpeningIntent;
                    TabListReportHelper tabListReportHelper = (TabListReportHelper) tabListController.mReportHelper.get();
                    tabListReportHelper.mAnimatingTransition = tabListReportHelper.mAnimationsEnabled && z;
                    ((TabsViewController) tabListController.mViewController).deactivate(z);
                    tabManager.mTabListeners.removeObserver(tabListController.mTabsChangedListener);
                    activeTabGroupId.getLiveValue().removeObserver(tabListController.mActiveTabListSwitchedListener);
                    tabListController.mTabListModelController.mScrollToCallback = null;
                }
            }
        }
    }
}
