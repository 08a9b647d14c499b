/*
 * Registers a tab observer built around this coordinator on the navigation events as soon as it is
 * constructed, and keeps the snackbar factory that the observer reaches through this object; the
 * activity-create hook does nothing.
 */
package com.yandex.browser.renderreload;

import android.os.Bundle;

import com.yandex.browser.base.lifecycle.ActivityCreateWithNative;
import com.yandex.browser.tabs.navigation.TabNavigationEvents;

public final class RenderReloadCoordinator implements ActivityCreateWithNative {
    public final RenderReloadSnackbarFactory mSnackbarFactory;

    public RenderReloadCoordinator(TabNavigationEvents tabNavigationEvents,
            RenderReloadSnackbarFactory snackbarFactory) {
        this.mSnackbarFactory = snackbarFactory;
        tabNavigationEvents.addObserver(new RenderReloadCoordinator$TabObserver(this), true);
    }

    @Override
    public final void onActivityCreateWithNative(Bundle bundle) {
    }
}
