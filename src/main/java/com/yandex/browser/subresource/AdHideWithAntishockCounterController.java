/*
 * Drives the blocked-ad counter promo as a state machine: mCurrentMode holds one of five mode
 * objects, and each event (tab changed, ads blocked, no ads blocked) asks the current mode for the
 * next mode, which switchTo then installs. Events come from the active tab, from the
 * BlockedAdCountHolder listener and from tab navigation, and all of them route through
 * onTabActivated or switchTo. Nothing is observed until onTabDependenciesCreate runs, and that
 * method registers nothing once the "adhide_with_antishock_promo_counter_shown" preference is
 * true. onActivityDestroy removes the count listener and calls onExit on whichever mode is
 * current.
 */
package com.yandex.browser.subresource;

import J.N;

import android.os.Handler;

import com.yandex.browser.base.utils.preferences.CommonPreferences;
import com.yandex.browser.bootstrap.TabDependenciesCreate;
import com.yandex.browser.config.Features;
import com.yandex.browser.omnibar.bars.address.BlockedAdCountHolder;
import com.yandex.browser.push.fcm.PushTokenHistograms;
import com.yandex.browser.rating.TabGridViewHolderFactory;
import com.yandex.browser.tabs.navigation.TabModelObserver;
import com.yandex.browser.rtm.android.JvmNetwork;
import com.yandex.browser.tabs.BaseTabController;
import com.yandex.browser.tabs.ChromiumTab;
import com.yandex.browser.tabs.navigation.TabNavigationEvents;
import com.yandex.browser.tabs.navigation.activetab.impl.ActiveTabHolder;
import com.yandex.div.DivAction;
import com.yandex.feedsdk.di.FeedSdkProvider;
import com.yandex.ioc.ActivityCallbackDispatcher;
import com.yandex.ioc.ActivityDestroy;

import javax.inject.Provider;

import org.chromium.content_public.browser.WebContents;

public final class AdHideWithAntishockCounterController implements TabDependenciesCreate, ActivityDestroy {
    public final BlockedAdCountListener mBlockedAdCountListener;
    public final Handler mHandler;

    public ChromiumTab mCurrentTab;
    /**
     * Starts as mNothingMode and is changed only through switchTo, so the old mode's onExit always
     * runs before the new mode's onEnter.
     */
    public AdHideWithAntishockCounterController$UiMode mCurrentMode;
    public final DivAction mNothingMode;
    public final TabGridViewHolderFactory mFullMode;
    public final JvmNetwork mSmallMode;
    public final AdHideWithAntishockCounterController$SmallAfterFullMode mSmallAfterFullMode;
    public final PushTokenHistograms mNeverMode;
    /**
     * True only when the AD_HIDE_ANTISHOCK "counter" parameter equals "hard"; a null or any other
     * value gives false.
     */
    public boolean mCanShowFullCounter;

    public AdHideWithAntishockCounterController(TabNavigationEvents tabNavigationEvents,
                                                ActiveTabHolder activeTab,
                                                BlockedAdCountHolder blockedAdCountHolder,
                                                Provider antiAdPromoCounterIconHelperProvider,
                                                Provider antiAdFeatureProvider,
                                                Provider pageInfoControllerProvider,
                                                FeedSdkProvider reporterProvider,
                                                ActivityCallbackDispatcher activityCallbackDispatcher) {
        // The listeners are built once so that the same instances can later be added and removed.
        mBlockedAdCountListener = new BlockedAdCountListener(this,0);
        mTabObserver = new AdHideWithAntishockCounterController$TabObserver(this);
        mHandler = new Handler();
        mTabModelObserver = new AdHideWithAntishockCounterController$TabModelObserver(this);
        mTabNavigationEvents = tabNavigationEvents;
        mActiveTab = activeTab;
        mNothingMode = new DivAction(this);
        mFullMode = new TabGridViewHolderFactory(this);
        mSmallMode = new JvmNetwork(this);
        mSmallAfterFullMode = new AdHideWithAntishockCounterController$SmallAfterFullMode(this);
        mNeverMode = new PushTokenHistograms(this, 21);
        // The initial mode is assigned directly, so its onEnter is never called, although the
        // first real switchTo will call its onExit.
        mCurrentMode = mNothingMode;
        mBlockedAdCountHolder = blockedAdCountHolder;
        mCounterIconHelper = antiAdPromoCounterIconHelperProvider;
        mAntiAdFeature = antiAdFeatureProvider;
        mPageInfoController = pageInfoControllerProvider;
        mReporter = reporterProvider;
        String enumValue = Features.AD_HIDE_ANTISHOCK.getStringEnumParam("counter");
        mCanShowFullCounter = "hard".equals(enumValue);
        // Registers this object, which implements both callback interfaces, with the dispatcher.
        activityCallbackDispatcher.addListener(this);
    }

    @Override
    public void onActivityDestroy() {
        // The mode is not reset after onExit, so mCurrentMode still points at the exited mode.
        mBlockedAdCountHolder.mListeners.removeObserver(mBlockedAdCountListener);
        mCurrentMode.onExit();
    }

    @Override
    public void onTabDependenciesCreate() {
        // Once the promo has been shown, this returns before any observer is registered, and the
        // controller stays in mNothingMode.
        if (CommonPreferences.getBoolean("adhide_with_antishock_promo_counter_shown", false)) {
            return;
        }
        int blockedAdCount;
        BaseTabController tab = mActiveTab.value;
        // With no active tab the initial evaluation is skipped, but the observers below are still
        // registered.
        if (tab != null) {
            onTabActivated(tab);
            blockedAdCount = mBlockedAdCountHolder.getCount();
            // For example, a holder count of 3 applies onAdBlocked and a count of 0 applies
            // onNoAdBlocked, each on the mode just set by onTabActivated.
            switchTo(blockedAdCount != 0 ? mCurrentMode.onAdBlocked() : mCurrentMode.onNoAdBlocked());
        }
        mTabNavigationEvents.addObserver(mTabModelObserver, true);
        mBlockedAdCountHolder.mListeners.addObserver(mBlockedAdCountListener);
    }

    public final TabNavigationEvents mTabNavigationEvents;
    public final ActiveTabHolder mActiveTab;
    public final TabModelObserver mTabModelObserver;

    public final AdHideWithAntishockCounterController$TabObserver mTabObserver;
    public final BlockedAdCountHolder mBlockedAdCountHolder;
    public final Provider mCounterIconHelper;
    public final Provider mAntiAdFeature;
    public final Provider mPageInfoController;
    public final FeedSdkProvider mReporter;

    /**
     * Lets the current mode react to the tab change first, then moves mTabObserver from the old
     * tab to the new one and applies the new tab's native ad count. One call can therefore produce
     * two mode transitions.
     */
    public final void onTabActivated(BaseTabController tab) {
        AdHideWithAntishockCounterController$UiMode nextState = mCurrentMode.onTabChanged();
        switchTo(nextState);
        // Detaches from the previous tab even when the new tab is null, so no more than one tab is
        // observed at a time.
        if (mCurrentTab != null) {
            mCurrentTab.removeObserver(mTabObserver);
            mCurrentTab = null;
        }
        if (tab != null) {
            ChromiumTab chromiumTab = tab.getChromiumTab();
            // A tab without a ChromiumTab leaves mCurrentTab null and causes no count-based
            // transition.
            if (chromiumTab != null) {
                mCurrentTab = chromiumTab;
                mCurrentTab.addObserver(mTabObserver);
                WebContents webContents;
                // Blocked ad count from the native side; stays 0 until the tab is initialized.
                int count =  chromiumTab.mIsInitialized ? (webContents = chromiumTab.getWebContents()) != null ? N.My_sWGog(webContents) : 0 : 0;
                // An uninitialized tab or a null WebContents yields 0 and so takes the
                // onNoAdBlocked path.
                switchTo(count == 0 ? mCurrentMode.onNoAdBlocked() : mCurrentMode.onAdBlocked());
            }
        }
    }

    public final void switchTo(AdHideWithAntishockCounterController$UiMode nextState) {
        // Returning to the same mode is a no-op, so that mode's onExit and onEnter are not run
        // again.
        if (mCurrentMode == nextState) {
            return;
        }
        mCurrentMode.onExit();
        mCurrentMode = nextState;
        mCurrentMode.onEnter();
    }

}
