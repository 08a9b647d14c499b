/*
 * Decides what to show once the tab count reaches zero and reports whether it claimed that case.
 * The constructor registers the controller with tab navigation events, the tab manager and the
 * activity callback dispatcher. The start and stop callbacks keep mIsActivityStarted current.
 * handleIfZeroTab reads that flag together with mIsBrowserReady and mLastTabsCount to pick an
 * Activator entry point and an optional tab group target.
 */
package com.yandex.browser.zerotab;

import com.yandex.browser.activator.ActivationEntry;
import com.yandex.browser.activator.Activator;
import com.yandex.browser.books.tts.PlayerSpeed$EnumUnboxingLocalUtility;
import com.yandex.browser.config.Features;
import com.yandex.browser.config.TabletFeature;
import com.yandex.browser.lib.tab.TabCountProvider;
import com.yandex.browser.lib.tab.impl.group.ActiveTabGroupController;
import com.yandex.browser.lib.tab.params.group.ActiveTabGroupId;
import com.yandex.browser.lib.tab.params.group.DefaultTabGroupId;
import com.yandex.browser.lib.tab.params.group.TabGroupId;
import com.yandex.browser.render.UniRenderView;
import com.yandex.browser.suggestlite.SuggestLiteStartState;
import com.yandex.browser.tabs.TabManager;
import com.yandex.browser.tabs.navigation.TabNavigationEvents;
import com.yandex.browser.ui.AutomaticOrientationUnlocker$Listener;
import com.yandex.ioc.ActivityCallbackDispatcher;
import com.yandex.ioc.ActivityStartStopWithNative;

import org.chromium.base.ObserverList$ObserverListIterator;

public final class BrowserZeroTabsController implements ActivityStartStopWithNative {
    public final Activator mActivator;
    public final ActiveTabGroupId mActiveTabGroupId;
    public boolean mIsActivityStarted;
    public boolean mIsBrowserReady;
    /**
     * Tab count last recorded before the current zero. It separates a start with no tabs (0) from
     * the user closing the last tab (greater than 0).
     */
    public int mLastTabsCount;
    public final SuggestLiteStartState mSuggestLiteStartState;
    public final TabCountProvider mTabCountProvider;
    public final TabManager mTabManager;
    public final ZeroTabsControllerState mZeroTabsControllerState;

    public BrowserZeroTabsController(Activator activator, final TabManager tabManager, final TabNavigationEvents tabNavigationEvents, ZeroTabsControllerState zeroTabsControllerState, ActiveTabGroupController activeTabGroupController, TabCountProvider tabCountProvider, ActivityCallbackDispatcher activityCallbackDispatcher, SuggestLiteStartState suggestLiteStartState) {
        this.mActivator = activator;
        this.mTabManager = tabManager;
        this.mTabCountProvider = tabCountProvider;
        this.mZeroTabsControllerState = zeroTabsControllerState;
        this.mSuggestLiteStartState = suggestLiteStartState;
        this.mActiveTabGroupId = activeTabGroupController;
        tabNavigationEvents.addObserver(new AutomaticOrientationUnlocker$Listener(this, 3), true);
        tabManager.addTabManagerListener(new UniRenderView.TabManagerListener(this, 2));
        // Registering here makes the two lifecycle overrides below drive mIsActivityStarted.
        activityCallbackDispatcher.addListener(this);
    }

    /**
     * Returns true when the zero-tab case is claimed, even on paths that skip activation. Returns
     * false when there are tabs, during shutdown, or when another flow owns the empty state.
     */
    public final boolean handleIfZeroTab() {
        // A shutting-down manager or finishing activity leaves the empty state alone and yields
        // false.
        if (!(this.mTabManager.mShuttingDown || this.mTabManager.mActivity.isFinishing())) {
            ObserverList$ObserverListIterator iterator = (ObserverList$ObserverListIterator) this.mZeroTabsControllerState.mCriteria.iterator();
            // Any registered criterion ends in the helper's exception being thrown.
            if (iterator.hasNext()) {
                throw PlayerSpeed$EnumUnboxingLocalUtility.iteratorCastError(iterator);
            }
            if (this.mTabCountProvider.getTabCount() == 0) {
                TabGroupId target;
                // Proceeds when the activity is stopped or the browser is ready, so a started but
                // not-ready activity returns false.
                if (!this.mIsActivityStarted || this.mIsBrowserReady) {
                    // A start in suggest-lite, or an active flow state while chat list is enabled,
                    // handles the empty state itself.
                    if (!this.mSuggestLiteStartState.isStartInSuggestLite() && (!Features.CHAT_LIST.isEnabled() || !this.mTabManager.isFlowStateActive())) {
                        if (this.mIsActivityStarted) {
                            TabletFeature tfTabGroupsUi = Features.TAB_GROUPS;
                            // With tab groups UI on, activation is skipped if the tab switcher is
                            // showing or the activator is already active and not deactivating. The
                            // method still returns true in that case.
                            if (!tfTabGroupsUi.isTabGroupsUi() || !this.mTabManager.mViewStateController.isTabSwitcherViewStateActive()
                                    && (!this.mActivator.isActive() || this.mActivator.mIsDeactivationInProgress)) {
                                // Example: mLastTabsCount 0 activates ZERO_TAB_START with no
                                // target. Any value above 0 activates ALL_TABS_CLOSED with a group
                                // target.
                                if (this.mLastTabsCount == 0) {
                                    this.mActivator.activate(ActivationEntry.ZERO_TAB_START, null);
                                } else {
                                    // With groups UI on, the currently active group is the target;
                                    // otherwise the default group is used.
                                    if (tfTabGroupsUi.isTabGroupsUi()) {
                                        target = this.mActiveTabGroupId.getValue();
                                    } else {
                                        target = DefaultTabGroupId.INSTANCE;
                                    }
                                    this.mActivator.activate(ActivationEntry.ALL_TABS_CLOSED, target);
                                }
                            }
                        } else {
                            // While the activity is stopped, the last count is not consulted and a
                            // fresh zero-tab start is always used.
                            this.mActivator.activate(ActivationEntry.ZERO_TAB_START, null);
                        }
                        return true;
                    }
                }
            }
        }
        return false;
    }

    @Override
    public final void onActivityStartWithNative() {
        this.mIsActivityStarted = true;
    }

    @Override
    public final void onActivityStopWithNative() {
        this.mIsActivityStarted = false;
    }
}
