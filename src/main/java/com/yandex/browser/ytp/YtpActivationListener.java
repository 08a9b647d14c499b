/*
 * Runs a whitelist step each time activation starts, through an id-0 ActivationHandler that the
 * constructor registers with the Activator together with itself on the activity dispatcher. If the
 * browser process is not ready, the step registers a loading listener once and relies on that
 * listener to finish later. onActivityDestroy removes all three registrations.
 */
package com.yandex.browser.ytp;

import android.content.Intent;
import android.os.Bundle;

import com.yandex.browser.activator.Activator;
import com.yandex.browser.base.lifecycle.ActivityCreate;
import com.yandex.browser.loader.BrowserLoadingController;
import com.yandex.browser.net.CookieHelperFactory;
import com.yandex.ioc.ActivityCallbackDispatcher;
import com.yandex.ioc.ActivityDestroy;

public final class YtpActivationListener implements ActivityCreate, ActivityDestroy {
    public final YtpActivationListener$ActivationHandler mActivationListener =
            new YtpActivationListener$ActivationHandler(this, 0);
    public final Activator mActivator;
    public final ActivityCallbackDispatcher mActivityCallbackDispatcher;
    public final BrowserLoadingController mLoadingController;
    public final YtpActivationListener$BrowserLoadingListener mBrowserProcessListener = new YtpActivationListener$BrowserLoadingListener(this);
    /**
     * Set before the loading listener is added, so repeated activations while loading register it
     * only once.
     */
    public boolean mIsWaitingForLoad = false;
    public final CookieHelperFactory mCookieHelperFactory;

    // Adds the domain to the tracker protection whitelist, or waits for the browser process to load first.
    public static void addYandexToWhitelist(YtpActivationListener listener) {
        BrowserLoadingController loadingController = listener.mLoadingController;
        // When the process is ready, the cookie helper comes from the static factory method rather
        // than the injected instance.
        if (loadingController.isBrowserProcessReady()) {
            CookieHelperFactory.makeCookieHelper().maybeAddDomainToYtpWhitelist();
            return;
        }
        // A second call while already waiting returns without adding the listener again.
        if (listener.mIsWaitingForLoad) {
            return;
        }
        listener.mIsWaitingForLoad = true;
        loadingController.addLoadingListener(listener.mBrowserProcessListener);
    }

    public YtpActivationListener(Activator activator, ActivityCallbackDispatcher activityCallbackDispatcher, BrowserLoadingController browserLoadingController, CookieHelperFactory cookieHelperFactory) {
        this.mActivator = activator;
        this.mActivityCallbackDispatcher = activityCallbackDispatcher;
        this.mLoadingController = browserLoadingController;
        this.mCookieHelperFactory = cookieHelperFactory;
        // Registering here means callbacks can arrive as soon as construction ends.
        activator.addActivationListener(this.mActivationListener);
        activityCallbackDispatcher.addListener(this);
    }

    @Override
    public final void onActivityCreate(Intent intent, Bundle bundle) {
    }

    @Override
    public final void onActivityDestroy() {
        this.mActivator.removeActivationListener(this.mActivationListener);
        // Removed on destroy whether or not addYandexToWhitelist ever added it.
        this.mLoadingController.removeLoadingListener(this.mBrowserProcessListener);
        this.mActivityCallbackDispatcher.removeListener(this);
    }
}
