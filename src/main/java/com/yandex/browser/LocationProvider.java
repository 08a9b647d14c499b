/*
 * Holds a browser loading controller and a list of pending observers, and registers its own
 * loading listener on that controller as soon as it is constructed.
 */
package com.yandex.browser;

import com.yandex.browser.loader.BrowserLoadingController;

import org.chromium.base.ObserverList;

public final class LocationProvider {

    public final ObserverList mPendingObservers = new ObserverList();

    public final BrowserLoadingController mBrowserLoadingController;

    public LocationProvider(BrowserLoadingController browserLoadingController) {
        mBrowserLoadingController = browserLoadingController;
        browserLoadingController.addLoadingListener(new LocationProvider$BrowserLoadingListener(this));
    }

}
