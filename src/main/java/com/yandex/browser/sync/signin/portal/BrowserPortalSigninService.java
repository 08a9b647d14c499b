/*
 * Bundles what portal sign-in needs: the urls provider and task scheduler passed in, a
 * PortalSigninService built per instance, and an observer list that starts empty.
 */
package com.yandex.browser.sync.signin.portal;

import com.yandex.browser.net.beacon.BrowserSendBeaconWorkerScheduler;
import com.yandex.browser.portal.auth.impl.PortalUrlsProviderImpl;

import org.chromium.base.ObserverList;
import org.chromium.chrome.browser.yandex.signin.PortalSigninService;

/**
 * Holds the portal signin service together with its portal urls provider and background task controller.
 */
public final class BrowserPortalSigninService {

    public final PortalUrlsProviderImpl mPortalUrlsProvider;
    public final PortalSigninService mService;
    /**
     * Starts empty; this class never adds to it.
     */
    public final ObserverList mAuthorizingObservers = new ObserverList();
    public final BrowserSendBeaconWorkerScheduler mPortalAuthBackgroundTaskController;

    public BrowserPortalSigninService(PortalUrlsProviderImpl portalUrlsProvider,
                                      BrowserSendBeaconWorkerScheduler portalAuthBackgroundTaskController) {
        mPortalUrlsProvider = portalUrlsProvider;
        // Built here rather than injected, so each holder owns its own service instance.
        mService = new PortalSigninService();
        mPortalAuthBackgroundTaskController = portalAuthBackgroundTaskController;
    }
}
