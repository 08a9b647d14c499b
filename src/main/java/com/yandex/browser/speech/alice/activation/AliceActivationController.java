/*
 * Decides when to hand the user back to the Alice assistant and does the handoff. The constructor
 * subscribes the controller to activation events, tab navigation events and activity lifecycle
 * callbacks. activateAlice registers a close-tab observer on the state dispatcher, then launches
 * the assistant. When Alice opens, that observer removes itself and posts follow-up work to
 * mHandler. tryActivateOnTabClose allows the handoff only for a tab that is the root of the
 * tracked Alice chain.
 */
package com.yandex.browser.speech.alice.activation;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.yandex.browser.activator.Activator;
import com.yandex.browser.base.lifecycle.ActivityCreate;
import com.yandex.browser.base.speech.AliceActivityOrVoiceStateDispatcher;
import com.yandex.browser.config.AliceV2Feature;
import com.yandex.browser.pilot.impl.di.AssistantLauncherProvider;
import com.yandex.browser.speech.alice.AssistantLauncher;
import com.yandex.browser.speech.alice.VoiceStateObserverAdapter;
import com.yandex.browser.tabs.BaseTabController;
import com.yandex.browser.tabs.TabChainTracker;
import com.yandex.browser.tabs.TabManager;
import com.yandex.browser.tabs.books.ActivationListenerAdapter;
import com.yandex.browser.tabs.navigation.TabModelAdapter;
import com.yandex.browser.tabs.navigation.TabNavigationEvents;
import com.yandex.browser.tabs.navigation.activetab.impl.ActiveTabHolder;
import com.yandex.ioc.ActivityCallbackDispatcher;
import com.yandex.ioc.ActivityDestroy;
import com.yandex.ioc.ActivityPauseResume;

public final class AliceActivationController implements ActivityDestroy, ActivityCreate, ActivityPauseResume {
    public final TabChainTracker mAliceTabsTracker;
    public final AssistantLauncherProvider mAssistantLauncherLazy;
    public final AliceV2Feature mBackNavChainFeature;
    public final Activator mActivator;
    public final ActiveTabHolder mActiveTab;
    public final AliceActivityOrVoiceStateDispatcher mStateDispatcher;
    public final TabManager mTabManager;
    public final TabModelAdapter mTabModel;
    /**
     * Created lazily on the first activation and reused afterwards, so its close-tab flag keeps
     * its first value.
     */
    public AliceActivationController$CloseAliceTabObserver mCloseAliceTabObserver;
    public VoiceStateObserverAdapter mActivateSentryObserver;
    public final Handler mHandler = new Handler();
    /**
     * Only onActivityResume reads this flag; every activateAlice call clears it.
     */
    public boolean mShouldStartAliceOnResume;

    public AliceActivationController(Activator activator, TabManager tabManager, AliceV2Feature aliceV2Feature, TabNavigationEvents tabNavigationEvents, TabModelAdapter tabModelAdapter, ActiveTabHolder activeTabHolder, AliceActivityOrVoiceStateDispatcher aliceActivityOrVoiceStateDispatcher, AssistantLauncherProvider assistantLauncherProvider, ActivityCallbackDispatcher activityCallbackDispatcher) {
        mActivator = activator;
        mTabManager = tabManager;
        mTabModel = tabModelAdapter;
        mStateDispatcher = aliceActivityOrVoiceStateDispatcher;
        mAssistantLauncherLazy = assistantLauncherProvider;
        mAliceTabsTracker = new TabChainTracker();
        mBackNavChainFeature = aliceV2Feature;
        mActiveTab = activeTabHolder;
        // Registers before the constructor ends, so the listeners hold this controller before it
        // is fully set up.
        activator.addActivationListener(new ActivationListenerAdapter(this, 10));
        tabNavigationEvents.addObserver(new AliceActivationController$TabObserver(this), true);
        activityCallbackDispatcher.addListener(this);
    }

    public final boolean activateAlice(boolean z) {
        // The flag is cleared before the flow-state check, so even a refused attempt stops the
        // next resume from retrying.
        mShouldStartAliceOnResume = false;
        // While the tab manager's flow state is active, nothing is registered or launched and the
        // caller gets false.
        if (mTabManager.isFlowStateActive()) {
            return false;
        }
        // Drops the tracker's pending cancelables before the assistant takes over.
        mAliceTabsTracker.mCancelables.clear();
        // The observer is registered before the launch, so an Alice open caused by this launch is
        // not missed.
        setAliceStateDispatcher(z);
        ((AssistantLauncher) mAssistantLauncherLazy.get()).launch("superapp_return_from_tab");
        return true;
    }

    public final boolean isAliceTabActive(BaseTabController baseTabController) {
        return baseTabController != null && mAliceTabsTracker.isChainRoot(baseTabController);
    }

    @Override // com.yandex.browser.base.lifecycle.ActivityCreate
    public final void onActivityCreate(Intent intent, Bundle bundle) {
    }

    @Override // com.yandex.ioc.ActivityDestroy
    public final void onActivityDestroy() {
        // Either observer may still be null if activateAlice never ran, or if no sentry observer
        // was assigned.
        mStateDispatcher.removeObserver(mCloseAliceTabObserver);
        mStateDispatcher.removeObserver(mActivateSentryObserver);
    }

    @Override // com.yandex.ioc.ActivityPauseResume
    public final void onActivityPause() {
    }

    @Override // com.yandex.ioc.ActivityPauseResume
    public final void onActivityResume() {
        if (mShouldStartAliceOnResume) {
            // Passes false as the close-tab flag, unlike the tab-close path, which passes true.
            activateAlice(false);
        }
    }

    public final void setAliceStateDispatcher(boolean z) {
        if (mCloseAliceTabObserver == null) {
            mCloseAliceTabObserver = new AliceActivationController$CloseAliceTabObserver(this, z);
        }
        // Adds the same instance again on each call, because onOpen removes it once it fires.
        mStateDispatcher.addObserver(mCloseAliceTabObserver);
    }

    public final boolean tryActivateOnTabClose() {
        BaseTabController value = mActiveTab.value;
        // Activates only when the active tab is the root of the Alice chain and it either cannot
        // go back or its URL starts with the fixed support-form prefix. For example, a root tab
        // that can go back to some other page returns false, and a null tab returns false through
        // isAliceTabActive.
        return ((value != null && value.canGoBack() && !value.getUrl().startsWith("https://support.example/form/?id=5746&iframe=1&theme=support&media-type=mobile")) || !isAliceTabActive(value)) ? false : activateAlice(true);
    }
}
