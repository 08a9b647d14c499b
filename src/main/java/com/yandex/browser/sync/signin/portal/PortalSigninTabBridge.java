/*
 * Relays portal account events from a tab to the portal sign-in service, with no state beyond the
 * held delegate. Each handler casts the delegate's clidProvider to BrowserPortalSigninService and
 * derives a TLD from the halo URL. The sign-in and sign-out handlers combine that TLD with the
 * environment subdomain into a passport host and notify PortalSigninService. The authorizing
 * handler passes the bare TLD to every registered authorizing observer. create() builds an
 * instance from the application component's cached service.
 */
package com.yandex.browser.sync.signin.portal;

import com.yandex.browser.BuildConfig;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent;
import com.yandex.browser.base.utils.UrlUtils;
import com.yandex.browser.root.ClidProviderHolder;
import com.yandex.browser.sync.signin.portal.account.PassportExplicitSigninDialogController;

import java.util.Iterator;

import org.chromium.base.ObserverList$ObserverListIterator;
import org.chromium.chrome.browser.yandex.signin.PortalSigninService;
import org.chromium.content_public.browser.WebContents;

public final class PortalSigninTabBridge {
    /**
     * Its clidProvider holds the BrowserPortalSigninService, and every handler casts it back, so
     * wrapping any other provider throws ClassCastException on the first event.
     */
    public final ClidProviderHolder mDelegate;

    public PortalSigninTabBridge(ClidProviderHolder delegate) {
        mDelegate = delegate;
    }

    public static PortalSigninTabBridge create() {
        Yatagan$YazekaAppMainApplicationComponent component = (Yatagan$YazekaAppMainApplicationComponent) BuildConfig.get();
        BrowserPortalSigninService portalSigninService = component.cacheBrowserPortalSigninService();
        return new PortalSigninTabBridge(new ClidProviderHolder(portalSigninService));
    }

    public final void onPortalAccountChangedTo(String portalCookie, String haloUrl) {
        BrowserPortalSigninService delegate = (BrowserPortalSigninService) mDelegate.clidProvider;
        String responseZone = UrlUtils.getYandexHostTld(haloUrl);
        // A halo URL with no Yandex TLD gives null here, which becomes an empty zone so the host
        // builder never receives null.
        if (responseZone == null) {
            responseZone = "";
        }

        String environment = delegate.mPortalUrlsProvider.passportEnvironmentProvider.getEnvironmentSubdomain();
        String passportBase = UrlUtils.getYandexPassportHostForTld(environment, responseZone);

        PortalSigninService.notifyPortalSignInCompleted(portalCookie, passportBase, false);
    }

    public final void onPortalAccountsSignedOut(String portalUids, String haloUrl) {
        BrowserPortalSigninService delegate = (BrowserPortalSigninService) mDelegate.clidProvider;
        String responseZone = UrlUtils.getYandexHostTld(haloUrl);
        if (responseZone == null) {
            responseZone = "";
        }
        String passportBase = UrlUtils.getYandexPassportHostForTld(delegate.mPortalUrlsProvider.passportEnvironmentProvider.
                getEnvironmentSubdomain(), responseZone);

        // portalUids is comma-separated: "1,2" yields ["1","2"], a trailing comma in "1,2," is
        // dropped by split, and an empty string yields [""].
        PortalSigninService.notifyPortalSignOutCompleted(passportBase, portalUids.split(","));
    }

    public final void onPortalAuthorizing(WebContents webContents, String haloUrl) {
        BrowserPortalSigninService delegate = (BrowserPortalSigninService) mDelegate.clidProvider;
        String tld = UrlUtils.getYandexHostTld(haloUrl);
        if (tld == null) {
            tld = "";
        }
        // Unlike the other handlers, observers get the bare TLD rather than a passport host; every
        // entry must be a PassportExplicitSigninDialogController or the cast fails mid-loop.
        Iterator iterator = delegate.mAuthorizingObservers.iterator();
        while (true) {
            ObserverList$ObserverListIterator observerListIterator = (ObserverList$ObserverListIterator) iterator;
            if (observerListIterator.hasNext()) {
                PassportExplicitSigninDialogController passportExplicitSigninDialogController = (PassportExplicitSigninDialogController) observerListIterator.next();
                passportExplicitSigninDialogController.mState.onPortalAuthRequested(tld, webContents);
            } else {
                // The loop ends only here, once the iterator is exhausted; with no observers
                // nothing is notified.
                return;
            }
        }
    }
}
