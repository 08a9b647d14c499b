/*
 * Keeps the last active screen pushed in through updateCurrentActiveScreen and answers on-demand
 * queries from the provider. With no provider set, getActiveScreen returns an Other screen flagged
 * false.
 */
package com.yandex.browser.push.inapp.ui;

import android.app.Activity;

import com.yandex.browser.push.inapp.InAppPushActiveScreenProviderImpl;
import com.yandex.searchapp.navigation.toolbar.ActiveScreenProvider;

public final class InAppPushActiveScreenProviderHolder {
    public boolean isObserveStarted = false;
    public InAppPushActiveScreenProviderImpl provider;
    /**
     * The last screen the provider's observation pushed here; null until the first one arrives.
     */
    public InAppPushActiveScreenProviderHolder$ActiveScreen currentActiveScreen;

    public final void updateCurrentActiveScreen(InAppPushActiveScreenProviderHolder$ActiveScreen activeScreen) {
        this.currentActiveScreen = activeScreen;
    }

    public final InAppPushActiveScreenProviderHolder$ActiveScreen getActiveScreen(Activity activity) {
        InAppPushActiveScreenProviderImpl provider = this.provider;
        if (provider != null) {
            // Reads the provider's current screen at call time rather than the cached
            // currentActiveScreen, then maps it together with the activity.
            return provider.getActiveScreenInternal((ActiveScreenProvider.Screen) ((ActiveScreenProvider) provider.activeScreenProvider.get()).getScreen().getValue(), activity);
        }
        return new InAppPushActiveScreenProviderHolder$ActiveScreen$Other(false);
    }
}
