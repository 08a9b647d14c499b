/*
 * Acts when the activity starts with native code ready. The constructor registers this controller
 * with the activity callback dispatcher. On start, only the sentry-by-default controller is
 * consulted, to decide whether to open the new tab page. Stop does nothing.
 */
package ru.yandex.searchplugin.navigation;

import android.app.Activity;

import com.yandex.browser.YandexBrowserMainActivity;
import com.yandex.browser.config.Config;
import com.yandex.browser.lib.ntp.TabPageFacade;
import com.yandex.browser.navigation.intenthandler.SearchAppSentryByDefaultController;
import com.yandex.browser.ntp.SearchAppTabPageFacade;
import com.yandex.browser.zerotab.BrowserZeroTabsController;
import com.yandex.ioc.ActivityCallbackDispatcher;
import com.yandex.ioc.ActivityStartStopWithNative;

import ru.yandex.searchplugin.sessionness.SearchSessionnessActivationController;

public final class AutomaticActivationController implements ActivityStartStopWithNative {
    public final Activity activity;
    public final TabPageFacade tabPageFacade;
    public final BrowserZeroTabsController zeroTabsController;
    public final SearchAppSentryByDefaultController sentryByDefaultController;
    public final SearchSessionnessActivationController sessionnessActivationController;

    public AutomaticActivationController(ActivityCallbackDispatcher activityCallbackDispatcher, YandexBrowserMainActivity activity, SearchAppTabPageFacade tabPageFacade, SearchSessionnessActivationController sessionnessActivationController, SearchAppSentryByDefaultController sentryByDefaultController, BrowserZeroTabsController zeroTabsController) {
        this.activity = activity;
        this.tabPageFacade = tabPageFacade;
        this.sessionnessActivationController = sessionnessActivationController;
        this.sentryByDefaultController = sentryByDefaultController;
        this.zeroTabsController = zeroTabsController;
        // Registration happens during construction, so start and stop callbacks can arrive as soon
        // as the object exists.
        activityCallbackDispatcher.addListener(this);
    }

    @Override // com.yandex.ioc.ActivityStartStopWithNative
    public final void onActivityStartWithNative() {
        SearchAppSentryByDefaultController sentryByDefaultController = this.sentryByDefaultController;
        Config.isBrowser();
        // Proceeds only when the stored sessionness preference is true and the
        // activate-on-next-start flag is set. If either is false, the method returns without
        // changes.
        if (!((Boolean) sentryByDefaultController.mPreferencesManager.sessionness.retrieve()).booleanValue() || !sentryByDefaultController.mActivateOnNextStart) {
            return;
        }
        // The flag is cleared before the page opens, so one request opens the page once rather
        // than on every later start.
        sentryByDefaultController.mActivateOnNextStart = false;
        sentryByDefaultController.mTabPageFacade.openNtp();
    }

    @Override // com.yandex.ioc.ActivityStartStopWithNative
    public final void onActivityStopWithNative() {
    }
}
