package com.yandex.browser.country;

import com.yandex.browser.base.utils.SingleIteratorObserverList;
import com.yandex.browser.loader.BrowserLoadingListener$Stub;
import java.util.Iterator;
import org.chromium.base.ObserverList$ObserverListIterator;
import org.chromium.chrome.browser.yandex.UserCountryService;
import org.chromium.chrome.browser.yandex.UserCountryService$IUserCountryServiceObserver;

/**
 * UserCountryServiceWrapper's loading listener, moved out of the shared LocationProvider$1 (its kind 9), body unchanged.
 */
public final class UserCountryServiceWrapper$BrowserLoadingListener extends BrowserLoadingListener$Stub {
    public final UserCountryServiceWrapper mOwner;

    public UserCountryServiceWrapper$BrowserLoadingListener(UserCountryServiceWrapper owner) {
        mOwner = owner;
    }

    @Override // com.yandex.browser.loader.BrowserLoadingListener.Stub
    public final void onBrowserProcessStarted() {
        UserCountryServiceWrapper countryServiceWrapper = (UserCountryServiceWrapper) mOwner;
        SingleIteratorObserverList pendingCountryObservers = countryServiceWrapper.mPendingObservers;
        Iterator it = pendingCountryObservers.iterator();
        while (true) {
            ObserverList$ObserverListIterator observerListIterator = (ObserverList$ObserverListIterator) it;
            if (!observerListIterator.hasNext()) {
                break;
            }
            UserCountryService$IUserCountryServiceObserver countryObserver = (UserCountryService$IUserCountryServiceObserver) observerListIterator.next();
            UserCountryService.addObserver(countryObserver);
            // If the region may have changed since init, each queued observer also gets
            // one onUserCountryChanged(false) immediately after it is registered.
            if (countryServiceWrapper.mRegionMayChangeAfterInit) {
                countryObserver.onUserCountryChanged(false);
            }
        }
        // Clearing after the loop keeps the iterator valid while observers are being
        // registered.
        pendingCountryObservers.clear();
        return;
    }
}
