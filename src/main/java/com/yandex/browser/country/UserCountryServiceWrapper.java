/*
 * Lets callers subscribe to UserCountryService before the browser process is ready. Until
 * isBrowserProcessReady reports true, observers that are added or removed go into a local pending
 * list instead of the service. Once it reports true, the same calls pass straight through to
 * UserCountryService. The constructor also registers a loading listener that is bound to this
 * wrapper.
 */
package com.yandex.browser.country;

import com.yandex.browser.base.utils.Observable;
import com.yandex.browser.base.utils.SingleIteratorObserverList;
import com.yandex.browser.loader.BrowserLoadingController;

import org.chromium.chrome.browser.yandex.UserCountryService;
import org.chromium.chrome.browser.yandex.UserCountryService$IUserCountryServiceObserver;

public final class UserCountryServiceWrapper implements Observable {
    public final BrowserLoadingController mBrowserLoadingController;
    public final SingleIteratorObserverList mPendingObservers = new SingleIteratorObserverList();
    /**
     * Captured once at construction, this is true when UserCountryService was not yet initialized
     * at that moment.
     */
    public final boolean mRegionMayChangeAfterInit;

    public UserCountryServiceWrapper(BrowserLoadingController browserLoadingController) {
        this.mBrowserLoadingController = browserLoadingController;
        browserLoadingController.addLoadingListener(new UserCountryServiceWrapper$BrowserLoadingListener(this));
        this.mRegionMayChangeAfterInit = !UserCountryService.sIsInitialized;
    }

    @Override // com.yandex.browser.base.utils.Observable
    public final void addObserver(Object obj) {
        // The cast throws ClassCastException for any object that is not a UserCountryService
        // observer.
        UserCountryService$IUserCountryServiceObserver userCountryService$IUserCountryServiceObserver = (UserCountryService$IUserCountryServiceObserver) obj;
        if (this.mBrowserLoadingController.isBrowserProcessReady()) {
            UserCountryService.addObserver(userCountryService$IUserCountryServiceObserver);
        } else {
            this.mPendingObservers.addObserver(userCountryService$IUserCountryServiceObserver);
        }
    }

    @Override // com.yandex.browser.base.utils.Observable
    public final void removeObserver(Object obj) {
        UserCountryService$IUserCountryServiceObserver userCountryService$IUserCountryServiceObserver = (UserCountryService$IUserCountryServiceObserver) obj;
        if (this.mBrowserLoadingController.isBrowserProcessReady()) {
            UserCountryService.removeObserver(userCountryService$IUserCountryServiceObserver);
        } else {
            this.mPendingObservers.removeObserver(userCountryService$IUserCountryServiceObserver);
        }
    }
}
