/*
 * Activity initializer that holds back deferred start work until the tab session has been
 * restored. If restoration is already done when native creation runs, dispatch happens at once;
 * otherwise a one-shot observer on the tab navigation events calls dispatch on the first
 * session-restored event.
 */
package com.yandex.browser.deferredstart;

import android.os.Bundle;

import com.yandex.browser.base.lifecycle.ActivityCreateWithNative;
import com.yandex.browser.tabs.navigation.TabModelObserver;
import com.yandex.browser.tabs.navigation.TabNavigationEvents;

import java.util.List;

public final class DeferredMainActivityInitializer extends DeferredInitializer implements ActivityCreateWithNative {
    public final TabNavigationEvents mTabNavigationEvents;

    public DeferredMainActivityInitializer(DaggerDeferredActivityStartDispatcher daggerDeferredActivityStartDispatcher, DaggerDeferredActivityStartWithoutDestroyDispatcher daggerDeferredActivityStartWithoutDestroyDispatcher, TabNavigationEvents tabNavigationEvents) {
        super(daggerDeferredActivityStartDispatcher, daggerDeferredActivityStartWithoutDestroyDispatcher);
        this.mTabNavigationEvents = tabNavigationEvents;
    }

    @Override
    public final void onActivityCreateWithNative(Bundle bundle) {
        TabNavigationEvents tabNavigationEvents = this.mTabNavigationEvents;
        // Checking the flag first avoids waiting for an event when restoration has already
        // finished.
        if (tabNavigationEvents.mIsSessionRestored) {
            dispatch();
        } else {
            tabNavigationEvents.addObserver(new TabModelObserver() {
                @Override
                public void onSessionRestored(List tabs) {
                    // Removing itself before dispatch makes the observer one-shot, so a later
                    // session-restored event does not queue the deferred tasks again.
                    tabNavigationEvents.removeObserver(this);
                    dispatch();
                }
            }, false);
        }
    }
}
