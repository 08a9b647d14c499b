/*
 * Subscribes this controller to three browser event sources when the activity is created:
 * activator activation, tab navigation events and tab switching. Each handler is built around this
 * controller, so its activator, navigation, tab manager and interceptor fields are reachable
 * whenever one of those events arrives.
 */
package ru.yandex.searchplugin.alice.attachments;

import android.content.Intent;
import android.os.Bundle;

import com.yandex.browser.activator.Activator;
import com.yandex.browser.base.lifecycle.ActivityCreate;
import com.yandex.browser.menu.BrowserMenuTabSwitcherListener;
import com.yandex.browser.tabs.TabManager;
import com.yandex.browser.tabs.navigation.TabNavigationEvents;
import com.yandex.browser.ui.AutomaticOrientationUnlocker$1;
import com.yandex.browser.ytp.YtpActivationListener$ActivationHandler;

public final class ReturnToSuggestController implements ActivityCreate {
    public final Activator activator;
    public final ReturnToSuggestInterceptor interceptor;
    public final TabNavigationEvents navigationEvents;
    public final TabManager tabManager;

    public ReturnToSuggestController(Activator activator, TabNavigationEvents navigationEvents, TabManager tabManager, ReturnToSuggestInterceptor interceptor) {
        this.activator = activator;
        this.navigationEvents = navigationEvents;
        this.tabManager = tabManager;
        this.interceptor = interceptor;
    }

    @Override
    public final void onActivityCreate(Intent intent, Bundle bundle) {
        // Each handler wraps this controller together with an integer argument. The event sources
        // hold the handlers, so the controller stays reachable from them for as long as the
        // handlers stay registered.
        YtpActivationListener$ActivationHandler activationListener = new YtpActivationListener$ActivationHandler(this, 14);
        Activator activator = this.activator;
        activator.addActivationListener(activationListener);
        AutomaticOrientationUnlocker$1 navigationObserver = new AutomaticOrientationUnlocker$1(this, 5);
        TabNavigationEvents navigationEvents = this.navigationEvents;
        navigationEvents.addObserver(navigationObserver, true);
        BrowserMenuTabSwitcherListener tabSwitcherListener = new BrowserMenuTabSwitcherListener(this, 12);
        TabManager tabManager = this.tabManager;
        tabManager.addTabSwitcherListener(tabSwitcherListener);
    }
}
