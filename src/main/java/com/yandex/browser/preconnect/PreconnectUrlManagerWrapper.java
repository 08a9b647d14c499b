/*
 * Preconnects to http and https URLs through a PreconnectUrlManager, which is created lazily once
 * the browser process is ready. URLs that arrive earlier, or whose URL is in the DnsPrefetcher's
 * request set, are parked in mPendingPreconnectUrls. onNativeInitialized creates the manager if
 * needed and flushes parked URLs that are no longer in that set. The constructor subscribes to
 * browser-loading and DNS-prefetch events, and onActivityDestroy unsubscribes from both.
 */
package com.yandex.browser.preconnect;

import J.N;

import com.yandex.browser.base.utils.UrlUtils;
import com.yandex.browser.loader.BrowserLoadingController;
import com.yandex.ioc.ActivityCallbackDispatcher;
import com.yandex.ioc.ActivityDestroy;

import java.util.HashSet;
import java.util.Iterator;

import org.chromium.chrome.browser.profiles.ProfileManager;

public final class PreconnectUrlManagerWrapper implements ActivityDestroy {
    public final DnsPrefetcher mDnsPrefetcher;
    public final PreconnectUrlManagerWrapper$DnsPrefetchListener mDnsPrefetchListener;
    /**
     * A hash set, so a URL requested several times while parked is preconnected only once when
     * flushed.
     */
    public final HashSet mPendingPreconnectUrls = new HashSet();
    public PreconnectUrlManager mPreconnectUrlManager;
    public final BrowserLoadingController mBrowserLoadingController;
    public final PreconnectUrlManagerWrapper$BrowserLoadingListener mBrowserProcessStartListener;

    public PreconnectUrlManagerWrapper(BrowserLoadingController browserLoadingController, DnsPrefetcher dnsPrefetcher, ActivityCallbackDispatcher activityCallbackDispatcher) {
        this.mBrowserLoadingController = browserLoadingController;
        this.mBrowserProcessStartListener = new PreconnectUrlManagerWrapper$BrowserLoadingListener(this);
        browserLoadingController.addLoadingListener(this.mBrowserProcessStartListener);
        this.mDnsPrefetcher = dnsPrefetcher;
        this.mDnsPrefetchListener = new PreconnectUrlManagerWrapper$DnsPrefetchListener(this);
        dnsPrefetcher.mPrefetchListeners.addObserver(this.mDnsPrefetchListener);
        activityCallbackDispatcher.addListener(this);
    }

    public final void maybePreconnectUrl(String str) {
        if (UrlUtils.hasHttpOrHttpsScheme(str)) {
            // If the process is already ready, the manager is created here on demand instead of
            // waiting for a loading event.
            if (this.mPreconnectUrlManager == null && this.mBrowserLoadingController.isBrowserProcessReady()) {
                onNativeInitialized();
            }
            // A URL with a DNS prefetch on record is parked instead of preconnected now. It stays
            // parked until a later onNativeInitialized call finds it gone from the prefetch set.
            if (this.mPreconnectUrlManager == null || this.mDnsPrefetcher.mDnsPrefetchRequests.contains(str)) {
                this.mPendingPreconnectUrls.add(str);
                return;
            }
            PreconnectUrlManager preconnectUrlManager = this.mPreconnectUrlManager;
            if (preconnectUrlManager != null) {
                N.MokTzoSK(preconnectUrlManager.mProfile, str);
            }
        }
    }

    @Override // com.yandex.ioc.ActivityDestroy
    public final void onActivityDestroy() {
        this.mBrowserLoadingController.removeLoadingListener(this.mBrowserProcessStartListener);
        this.mDnsPrefetcher.mPrefetchListeners.removeObserver(this.mDnsPrefetchListener);
    }

    public final void onNativeInitialized() {
        if (this.mPreconnectUrlManager == null) {
            // Uses the last used regular profile; the manager is created at most once per wrapper,
            // since this check guards it.
            this.mPreconnectUrlManager = new PreconnectUrlManager(ProfileManager.getLastUsedRegularProfile());
        }
        Iterator it = this.mPendingPreconnectUrls.iterator();
        while (it.hasNext()) {
            String str = (String) it.next();
            // URLs still in the prefetch set are skipped and stay parked for a later flush.
            // Removal goes through the iterator because removing from the set directly during
            // iteration would throw ConcurrentModificationException.
            if (!this.mDnsPrefetcher.mDnsPrefetchRequests.contains(str)) {
                PreconnectUrlManager preconnectUrlManager = this.mPreconnectUrlManager;
                if (preconnectUrlManager != null) {
                    N.MokTzoSK(preconnectUrlManager.mProfile, str);
                }
                it.remove();
            }
        }
    }
}
