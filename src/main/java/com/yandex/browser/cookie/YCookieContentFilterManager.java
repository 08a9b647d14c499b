/*
 * Writes a content filter level into a cookie through a lazily obtained cookie helper. It
 * registers itself with the activity callback dispatcher for create-with-native and destroy
 * callbacks, neither of which changes its fields.
 */
package com.yandex.browser.cookie;

import android.os.Bundle;

import com.yandex.browser.base.lifecycle.ActivityCreateWithNative;
import com.yandex.browser.config.Config;
import com.yandex.browser.loader.BrowserLoadingController;
import com.yandex.ioc.ActivityCallbackDispatcher;
import com.yandex.ioc.ActivityDestroy;

import org.chromium.chrome.browser.yandex.cookie_helper.YCookieHelper;

public final class YCookieContentFilterManager implements ActivityCreateWithNative, ActivityDestroy {
    public final BrowserLoadingController mLoadingController;
    public Integer mPendingContentFilterLevel;
    public final YCookieHelperProvider mYCookieHelperProvider;

    public YCookieContentFilterManager(YCookieHelperProvider yCookieHelperProvider, BrowserLoadingController browserLoadingController, ActivityCallbackDispatcher activityCallbackDispatcher) {
        this.mYCookieHelperProvider = yCookieHelperProvider;
        this.mLoadingController = browserLoadingController;
        // Registration happens in the constructor, so the dispatcher holds this object from
        // creation on.
        activityCallbackDispatcher.addListener(this);
    }

    public final void setContentFilterLevelInternal(int level) {
        // The provider returns null until the browser process is ready; a level set before then is
        // dropped, not queued.
        YCookieHelper yCookieHelper = this.mYCookieHelperProvider.getYCookieHelper();
        if (yCookieHelper == null) {
            return;
        }
        // Level 1 writes an empty value; any other level becomes "family:" plus its number, so
        // level 2 writes "family:2".
        yCookieHelper.setCookie(6, level == 1 ? "" : "family:" + level);
    }

    @Override
    public final void onActivityCreateWithNative(Bundle bundle) {
        Config.isBrowser();
    }

    @Override
    public final void onActivityDestroy() {
    }
}
