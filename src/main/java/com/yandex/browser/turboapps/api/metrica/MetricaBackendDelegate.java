/*
 * Holds the application context that the metrica classes pass to AppMetrica.getReporter. Its
 * constructor also registers an observer with the tab navigation events.
 */
package com.yandex.browser.turboapps.api.metrica;

import android.app.Application;

import com.yandex.browser.YandexBrowserMainActivity;
import com.yandex.browser.tabs.navigation.TabNavigationEvents;
import com.yandex.browser.ui.AutomaticOrientationUnlocker$1;

public final class MetricaBackendDelegate {
    public final Application mContext;

    public MetricaBackendDelegate(YandexBrowserMainActivity activity, TabNavigationEvents tabsNavigationEvents) {
        mContext = activity.getApplication();
        // The observer is built with this delegate and the argument 1. The boolean passed to
        // addObserver is false.
        tabsNavigationEvents.addObserver(new AutomaticOrientationUnlocker$1(this, 1), false);
    }

}
