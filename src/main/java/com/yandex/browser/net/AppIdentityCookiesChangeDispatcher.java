/*
 * Watches the Session_id cookie on the domains given by CookieDomainsProviderImpl. The underlying
 * dispatcher is kept running only while the browser process is ready and at least one observer is
 * registered. Each observer add or remove re-evaluates that condition.
 */
package com.yandex.browser.net;

import com.yandex.browser.base.utils.SingleIteratorObserverList;
import com.yandex.browser.loader.BrowserLoadingController;

public final class AppIdentityCookiesChangeDispatcher extends CookieChangeDispatcher {
    public final BrowserLoadingController mBrowserLoadingController;

    public AppIdentityCookiesChangeDispatcher(BrowserLoadingController browserLoadingController,
                                              CookieDomainsProviderImpl cookieDomains) {
        super(cookieDomains.getDomains(), new String[]{"Session_id"});

        mBrowserLoadingController = browserLoadingController;
        // The listener is handed this dispatcher so that browser loading events can reach it.
        mBrowserLoadingController.addLoadingListener(new AppIdentityCookiesChangeDispatcher$BrowserLoadingListener(this));
    }

    @Override
    public final void addObserver(Object observer) {
        // The Object overloads cast and forward to the typed overloads, so they also re-evaluate
        // dispatching; a non-observer argument throws ClassCastException.
        addObserver((CookieChangeDispatcher$Observer) observer);
    }

    @Override
    public final void removeObserver(Object observer) {
        removeObserver((CookieChangeDispatcher$Observer) observer);
    }

    @Override
    public final void addObserver(CookieChangeDispatcher$Observer observer) {
        super.addObserver(observer);
        invalidateDispatching();
    }

    public final void invalidateDispatching() {
        if (mBrowserLoadingController.isBrowserProcessReady() && !((SingleIteratorObserverList) mObservers).isEmpty()) {
            // The mIsStarted check keeps start from running twice, while stop is called whenever
            // the condition fails.
            if (!mIsStarted) {
                start();
            }
        } else {
            stop();
        }
    }

    @Override
    public final void removeObserver(CookieChangeDispatcher$Observer observer) {
        super.removeObserver(observer);
        invalidateDispatching();
    }
}
