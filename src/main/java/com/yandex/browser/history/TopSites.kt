/*
 * Holds the latest top-sites list and the observers to tell about it. Construction registers a
 * loading listener on the controller, and a kind-0 TopSitesRunnable later replaces mTopSites and
 * notifies mObservers.
 */
package com.yandex.browser.history

import com.yandex.browser.`LocationProvider$1` as LocationProviderListener
import com.yandex.browser.loader.BrowserLoadingController
import org.chromium.base.ObserverList
import org.chromium.chrome.browser.history.TopSitesDelegate

class TopSites(controller: BrowserLoadingController) {
    var mTopSites: List<TopSitesDelegate.TopSite>? = null
    var mTopSitesDelegate: TopSitesUpdateDelegate? = null
    val mObservers: ObserverList<Observer> = ObserverList<Observer>()

    interface Observer {
        fun onNewTopSites(topSites: List<*>)
    }

    init {
        val listener = LocationProviderListener(this, 18)
        controller.addLoadingListener(listener)
    }
}
