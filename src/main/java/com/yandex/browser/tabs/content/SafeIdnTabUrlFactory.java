/*
 * Builds TabUrl objects, decoding URLs through N.MIzEotfq and caching the results once the browser
 * process is ready.
 */
package com.yandex.browser.tabs.content;

import J.N;

import android.util.LruCache;

import com.yandex.browser.loader.BrowserLoadingController;

public final class SafeIdnTabUrlFactory {
    public final LruCache<String, TabUrl> sTabUrlsCache;
    public final BrowserLoadingController browserLoadingController;

    public SafeIdnTabUrlFactory(BrowserLoadingController browserLoadingController) {
        this.browserLoadingController = browserLoadingController;
        // Holds at most 200 entries keyed by the raw URL and evicts the least recently used one.
        sTabUrlsCache = new LruCache<>(200);
    }

    public final TabUrl create(String url) {
        String str = url;
        if (url == null) {
            str = "";
        }
        // Until the browser process is ready, the raw URL also serves as its decoded form and
        // nothing is cached. A later call for the same URL therefore decodes it.
        if (!browserLoadingController.isBrowserProcessReady()) {
            return new TabUrl(str, str);
        }
        TabUrl tabUrl = sTabUrlsCache.get(str);
        if (tabUrl == null) {
            String decodedUrl = (String) N.MIzEotfq(str);
            tabUrl = new TabUrl(str, decodedUrl);
            sTabUrlsCache.put(str, tabUrl);
        }
        return tabUrl;
    }
}
