/*
 * Intercepts "opennewtab" and "opennewtabfocus" navigations whose intent IntentUtils.isScenario
 * accepts. It does this by registering one listener with IntentNavigationHandler for both keys,
 * and removes both registrations when the activity is destroyed.
 */
package com.yandex.browser.activator.util;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.yandex.browser.base.lifecycle.ActivityCreate;
import com.yandex.browser.tabs.navigation.IntentNavigationHandler;
import com.yandex.ioc.ActivityCallbackDispatcher;
import com.yandex.ioc.ActivityDestroy;

public final class ActivationWebPageHandler implements ActivityCreate, ActivityDestroy {

    public final IntentNavigationHandler mNavigationHandler;

    public ActivationWebPageHandler(
            final IntentNavigationHandler navigationHandler,
            final ActivityCallbackDispatcher activityCallbackDispatcher) {
        mNavigationHandler = navigationHandler;

        // A single listener instance serves both keys; the navigation is intercepted exactly when
        // the intent is a scenario, regardless of the uri.
        NavigationListener navigationListener = new NavigationListener() {
            @Override
            public boolean interceptNavigation(Intent intent, Uri uri) {
                return IntentUtils.isScenario(intent);
            }
        };

        mNavigationHandler.addNavigationListener("opennewtab", navigationListener);
        mNavigationHandler.addNavigationListener("opennewtabfocus", navigationListener);
        // Self-registration is needed so that onActivityDestroy runs and unregisters both keys.
        activityCallbackDispatcher.addListener(this);
    }

    /**
     * Intentionally empty, because registration already happened in the constructor.
     */
    @Override
    public void onActivityCreate(Intent intent, Bundle bundle) {
    }

    @Override
    public void onActivityDestroy() {
        // The keys must match the ones added in the constructor, or a listener would stay
        // registered after destroy.
        mNavigationHandler.removeNavigationListener("opennewtab");
        mNavigationHandler.removeNavigationListener("opennewtabfocus");
    }
}
