/*
 * Wraps each delivered top-sites array as a read-only list and posts a kind-0 TopSitesRunnable to
 * the UI thread, which stores the list and notifies the observers.
 */
package com.yandex.browser.history

import com.yandex.pay.base.api.YPay
import java.util.Arrays
import java.util.Collections
import org.chromium.chrome.browser.history.TopSitesDelegate

class TopSitesUpdateDelegate(val topSites: TopSites) : TopSitesDelegate() {
    override fun onTopSitesAvailable(sites: Array<TopSitesDelegate.TopSite>) {
        val list = Collections.unmodifiableList(Arrays.asList(*sites))
        YPay.runOnUiThread(TopSitesRunnable(0, topSites, list), 6)
    }
}
