package com.yandex.browser.deferredstart;

import android.os.Bundle;

import com.yandex.browser.base.lifecycle.ActivityCreateWithNative;
import com.yandex.browser.render.UniRenderView$1;
import com.yandex.browser.tabs.navigation.TabNavigationEvents;

public final class DeferredMainActivityInitializer extends DeferredInitializer implements ActivityCreateWithNative {
    public final TabNavigationEvents mTabNavigationEvents;

    public DeferredMainActivityInitializer(DaggerDeferredActivityStartDispatcher daggerDeferredActivityStartDispatcher, DaggerDeferredActivityStartWithoutDestroyDispatcher daggerDeferredActivityStartWithoutDestroyDispatcher, TabNavigationEvents tabNavigationEvents) {
        super(daggerDeferredActivityStartDispatcher, daggerDeferredActivityStartWithoutDestroyDispatcher);
        this.mTabNavigationEvents = tabNavigationEvents;
    }

    /**
     * Unlike the base, dispatch waits until the tab session is restored.
     */
    @Override
    public final void onActivityCreateWithNative(Bundle bundle) {
        TabNavigationEvents tabNavigationEvents = this.mTabNavigationEvents;
        // Already restored: dispatch now. Otherwise an observer on navigation events is registered
        // so dispatch can happen later.
        if (tabNavigationEvents.mIsSessionRestored) {
            dispatch();
        } else {
            tabNavigationEvents.addObserver(new UniRenderView$1(this, 6), false);
        }
    }
}
