/*
 * Mirrors the activity's current active tab into an application-scope provider for as long as the
 * activity lives. On create it registers with the activity callback dispatcher, copies the
 * holder's current tab into the provider and subscribes an observer to the holder. On destroy it
 * undoes both registrations and clears the provider to null. The holder is cast to StateObservable
 * for the subscription, so it must implement that interface.
 */
package com.yandex.browser.lib.tab.impl.activetab;

import android.content.Intent;
import android.os.Bundle;

import com.yandex.browser.base.lifecycle.ActivityCreate;
import com.yandex.browser.base.utils.stateobservables.StateObservable;
import com.yandex.browser.jetweb.DispatchingStateObserver;
import com.yandex.browser.lib.tab.TabController;
import com.yandex.browser.lib.tab.activetab.ActiveTabProvider;
import com.yandex.browser.tabs.navigation.activetab.impl.ActiveTabHolder;
import com.yandex.ioc.ActivityCallbackDispatcher;
import com.yandex.ioc.ActivityDestroy;

public final class ActiveTabApplicationScopeProviderSetter implements ActivityCreate, ActivityDestroy {

    public final ActivityCallbackDispatcher activityCallbackDispatcher;
    public final ActiveTabApplicationScopeProviderImpl activeTabSingletonProviderImpl;
    public final ActiveTabProvider activeTabProvider;
    public final DispatchingStateObserver activeTabObserver;

    public ActiveTabApplicationScopeProviderSetter(ActivityCallbackDispatcher activityCallbackDispatcher,
                                                   ActiveTabApplicationScopeProviderImpl activeTabSingletonProviderImpl,
                                                   ActiveTabHolder activeTabProvider) {
        this.activityCallbackDispatcher = activityCallbackDispatcher;
        this.activeTabSingletonProviderImpl = activeTabSingletonProviderImpl;
        this.activeTabProvider = activeTabProvider;
        // Built once and kept, so the same instance passed to addObserver can later be passed to
        // removeObserver.
        this.activeTabObserver = new DispatchingStateObserver(this, 14);
    }

    private void setActiveTab(TabController activeTab) {
        activeTabSingletonProviderImpl.setValue(activeTab);
    }

    @Override
    public void onActivityCreate(Intent intent, Bundle savedInstanceState) {
        activityCallbackDispatcher.addListener(this);

        // Seeding before subscribing gives the provider the current tab at once, instead of
        // waiting for the next change.
        setActiveTab(activeTabProvider.getValue());
        ((StateObservable) activeTabProvider).addObserver(activeTabObserver);
    }

    @Override
    public void onActivityDestroy() {
        activityCallbackDispatcher.removeListener(this);

        ((StateObservable) activeTabProvider).removeObserver(activeTabObserver);
        setActiveTab(null);
    }
}
