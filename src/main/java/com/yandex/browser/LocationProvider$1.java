/*
 * Dispatches browser-startup work for several unrelated owner objects through one loading-listener
 * class. Each instance carries an owner and an integer kind, and onBrowserProcessStarted casts the
 * owner to the type that kind expects and runs its startup step. Several steps drain work queued
 * before startup, such as deferred report actions and pending favicon URLs, and then clear the
 * queue so a later call finds it empty. Most cases stay registered with the loading controller.
 * Only the dialog-cache case unregisters itself, after waking any threads waiting on its pages
 * monitor.
 */
package com.yandex.browser;

import com.yandex.browser.loader.BrowserLoadingListener$Stub;
import org.chromium.base.ObserverList$ObserverListIterator;

import J.N;



import com.yandex.alice.DialogInfoProvider;
import com.yandex.alice.storage.DialogCache;
import com.yandex.browser.base.utils.UrlUtils;
import com.yandex.browser.config.Config;
import com.yandex.browser.config.ConfigCore;
import com.yandex.browser.cookie.YCookieCountryManager;
import com.yandex.browser.cookie.YandexUidCookieWatcher;
import com.yandex.browser.cpuusage.startup.MainEntriesProcStatLogger$StatProcessor$$ExternalSyntheticLambda0;
import com.yandex.browser.dashboard.dashboardservice.browser.FaviconProviderBridge;
import com.yandex.browser.history.TopSites;
import com.yandex.browser.history.TopSitesUpdateDelegate;
import com.yandex.browser.lib.alice.AliceCookieCallback;
import com.yandex.browser.lib.slidepanel.state.OrchestratorInvalidator;
import com.yandex.browser.loader.BrowserLoadingController;
import com.yandex.browser.net.CookieHelperFactory;
import com.yandex.browser.portal.auth.impl.CookieResultCallback;
import com.yandex.browser.sync.signin.portal.PortalAutoSigninUpdater;
import com.yandex.experiments.FutureVersionConfigReporter;
import com.yandex.xplat.common.YSDate;

import java.util.HashSet;
import java.util.Iterator;



import org.chromium.base.ObserverList;
import org.chromium.chrome.browser.yandex.cookie_helper.CookieHelper;


/**
 * Loading listener shared by several owners; mClassId selects which owner's handler runs
 * and mOwner is the object it runs for.
 */
public final class LocationProvider$1 extends BrowserLoadingListener$Stub {
    /**
     * Selects which case runs. Only the values that no owner's own listener took over have a case.
     */
    public final int mClassId;
    /**
     * Cast to the type the chosen case expects; an owner of any other type makes that case throw
     * ClassCastException.
     */
    public final Object mOwner;

    /**
     * Owner and kind are final, so one instance runs the same case on every call.
     */
    public LocationProvider$1(Object owner, int classId) {
        mClassId = classId;
        mOwner = owner;
    }

    /**
     * Runs the owner's startup handler. Only case 27 removes this listener. The other cases
     * stay registered and run again on any later call.
     */
    @Override // com.yandex.browser.loader.BrowserLoadingListener.Stub
    public final void onBrowserProcessStarted() {
        // Kinds 0, 2, 3, 4, 6, 9, 11, 13, 14, 16, 17, 19, 23 (with its onLoadingFailed and
        // onPreBrowserProcessStart cases), 24, 25, 26, 28 and the default (SearchNotificationLauncher)
        // moved, bodies unchanged, to their owners' own listeners
        // (LocationProvider$BrowserLoadingListener and the like, beside each owner). Kinds 1
        // (Div2Content's blink timers), 5 (WebViewImplFactory), 15 (SuperAppExperimentsCookieController)
        // and 22 (CloudyStateProviderImpl) are created by no file and use classes in no file: cut.
        switch (mClassId) {
            // A kind with no case in this switch leaves it and does nothing. Kind 7 has the
            // country manager write its cookies.
            case 7:
                ((YCookieCountryManager) mOwner).setCookies();
                return;
            case 8: {
                YandexUidCookieWatcher uidCookieWatcher = (YandexUidCookieWatcher) mOwner;
                // Asks for the yandexuid cookie on the portal URL; the answer arrives later in a
                // CookieResultCallback of kind 1 bound to the watcher.
                CookieHelperFactory.makeCookieHelper()
                        .getCookie(uidCookieWatcher.portalUrlsProvider.getYandexPortalUrl(), "yandexuid",
                                new CookieResultCallback(uidCookieWatcher, 1));
                return;
            }
            case 10: {
                FutureVersionConfigReporter configReporter = (FutureVersionConfigReporter) mOwner;
                // The flag is set before the queued actions run. The queue is cleared afterwards
                // so the same actions do not run twice if this listener fires again.
                configReporter.isReportingInitialized = true;
                ObserverList deferredActions = configReporter.deferredReportingActions;
                Iterator it = deferredActions.iterator();
                while (true) {
                    // The native call is made once per queued entry inside the loop, not once for
                    // the whole drain.
                    ObserverList$ObserverListIterator observerListIterator = (ObserverList$ObserverListIterator) it;
                    if (!observerListIterator.hasNext()) {
                        break;
                    }
                    ((MainEntriesProcStatLogger$StatProcessor$$ExternalSyntheticLambda0) observerListIterator.next())
                            .onClockTicksInSecondReady(N.MV6vtS6m());
                }
                deferredActions.clear();
                return;
            }
            case 12: {
                PortalAutoSigninUpdater signinUpdater = (PortalAutoSigninUpdater) mOwner;
                // Both fields are replaced on every call of this case, before the pending URLs are
                // processed.
                signinUpdater.mPassportTld = new FaviconProviderBridge(signinUpdater);
                signinUpdater.mPortalSignInService = new YSDate(25);
                HashSet pendingUrls = (HashSet) signinUpdater.mCookieHelper;
                // mCookieHelper is used here as the set of URLs waiting for a favicon update. Each
                // one is updated, then the set is emptied so none is repeated on a later call.
                for (String pendingUrl : (HashSet<String>) pendingUrls) {
                    Config.isBrowser();
                    signinUpdater.updateFaviconImpl(pendingUrl);
                }
                pendingUrls.clear();
                return;
            }
            case 18: {
                TopSites topSites = (TopSites) mOwner;
                // The null check keeps a repeated startup call from creating and starting a second
                // delegate.
                if (topSites.mTopSitesDelegate == null) {
                    TopSitesUpdateDelegate topSitesDelegate = new TopSitesUpdateDelegate(topSites);
                    topSites.mTopSitesDelegate = topSitesDelegate;
                    topSitesDelegate.start();
                }
                return;
            }
            case 20: {
                DialogInfoProvider dialogInfoProvider = (DialogInfoProvider) mOwner;
                ((Yatagan$YazekaAppMainApplicationComponent.ProviderImpl) dialogInfoProvider.dialogsStorage).get();
                CookieHelper cookieHelper = CookieHelperFactory.makeCookieHelper();
                // Both cookie requests use the portal URL for the configured country code.
                // Callback kind 0 receives all cookies, and kind 1 receives the cookie named i.
                String portalUrl = UrlUtils.getYandexPortalUrlForCountry(ConfigCore.getCountryCode());
                cookieHelper.getAllCookies(portalUrl,
                        new AliceCookieCallback(dialogInfoProvider, 0));
                cookieHelper.getCookie(portalUrl, "i",
                        new AliceCookieCallback(dialogInfoProvider, 1));
                return;
            }
            case 21:
                // The native call runs before the refresh of all open tabs is scheduled.
                N.MuUknzAA();
                OrchestratorInvalidator._access$scheduleAllOpenedTabsRefresh((OrchestratorInvalidator) mOwner);
                return;
            case 27: {
                DialogCache dialogCache = (DialogCache) mOwner;
                // notifyAll needs the monitor of pages, so the lock is taken first. Threads
                // waiting on pages wake once startup is reported.
                synchronized (dialogCache.pages) {
                    dialogCache.pages.notifyAll();
                }
                ((BrowserLoadingController) dialogCache.dialogItems).removeLoadingListener(this);
                return;
            }
        }
    }
}
