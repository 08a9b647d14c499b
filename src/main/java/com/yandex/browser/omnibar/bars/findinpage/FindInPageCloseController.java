/*
 * Wires find-in-page closing into activity creation. Nothing is observed until onActivityCreate
 * runs. It then starts observing active-tab changes, omnibox activation and page reloads, each
 * through a listener object built around this instance. The proxy is kept alongside these
 * listeners.
 */
package com.yandex.browser.omnibar.bars.findinpage;

import android.content.Intent;
import android.os.Bundle;

import com.yandex.browser.activator.Activator;
import com.yandex.browser.base.lifecycle.ActivityCreate;
import com.yandex.browser.base.utils.stateobservables.StateObservable;
import com.yandex.browser.jetweb.DispatchingStateObserver;
import com.yandex.browser.lib.tab.activetab.ActiveTabProvider;
import com.yandex.browser.navigation.PageReloadDispatcher;
import com.yandex.browser.ntp.NtpObserverService$1;
import com.yandex.browser.rating.RateUsController;
import com.yandex.browser.tabs.navigation.activetab.impl.ActiveTabHolder;

public final class FindInPageCloseController implements ActivityCreate {
    /**
     * Both listener objects are created once with the instance, so these same objects are the ones
     * registered when the activity is created.
     */
    public final NtpObserverService$1 mActivationListener = new NtpObserverService$1(this, 25);
    public final PageReloadDispatcher mPageReloadDispatcher;
    public final ActiveTabProvider mActiveTab;
    public final Activator mOmniboxActivator;
    public final RateUsController.PageReloadListener mPageReloadListener = new RateUsController.PageReloadListener(this, 1);
    public final FindInPageControllerProxy mFindInPageControllerProxy;

    public FindInPageCloseController(FindInPageControllerProxy findInPageControllerProxy,
                              PageReloadDispatcher pageReloadDispatcher,
                              ActiveTabHolder activeTabProvider,
                              Activator omniboxActivator) {
        mPageReloadDispatcher = pageReloadDispatcher;
        mActiveTab = activeTabProvider;
        mOmniboxActivator = omniboxActivator;
        mFindInPageControllerProxy = findInPageControllerProxy;
    }

    @Override
    public void onActivityCreate(Intent intent, Bundle state) {
        // The injected provider is cast to StateObservable, so it must implement that type or a
        // ClassCastException is thrown here.
        StateObservable activeTab = (StateObservable) mActiveTab;
        activeTab.addObserver(new DispatchingStateObserver(this, 17));
        mOmniboxActivator.addActivationListener(mActivationListener);
        // Added directly to the dispatcher's public list of reload listeners.
        mPageReloadDispatcher.mReloadListeners.addObserver(mPageReloadListener);
    }
}
