/*
 * On a deferred browser start, enables the BrowserProxyActivity component unless the browser is
 * already enabled in the current app or less than a day has passed since first install. Both
 * conditions are checked again on every call, so the component is switched on at the first
 * deferred start after that day has passed.
 */
package ru.yandex.searchplugin.browser;

import android.app.Activity;
import android.content.ComponentName;

import com.yandex.browser.YandexBrowserMainActivity;
import com.yandex.browser.deferredstart.DeferredActivityStart;
import com.yandex.browser.experiments.AppDataProvider;
import com.yandex.browser.utils.DaggerKt;

import ru.yandex.searchplugin.utils.Device;

public final class SearchappBrowserSwitcher implements DeferredActivityStart {
    public final Activity activity;

    public SearchappBrowserSwitcher(YandexBrowserMainActivity activity) {
        this.activity = activity;
    }

    @Override  // com.yandex.browser.deferredstart.DeferredActivityStart
    public final void onDeferredBrowserStart() {
        Activity activity = this.activity;
        if (DaggerKt.isBrowserEnabledInCurrentApp(activity)) {
            return;
        }

        // Only enable the proxy once the app is at least one day old
        if ((System.currentTimeMillis() -
                AppDataProvider.sInstance.mFirstInstallTime) <
                86400000L) {
                return;
        }
        // The component is named by a class-name string, so renaming that activity means updating
        // this string as well.
        ComponentName browserProxyComponent = new ComponentName(activity,
            "ru.yandex.searchplugin.browser.BrowserProxyActivity");
        Device.setComponentEnabled(activity,
                browserProxyComponent, true);
    }
}
