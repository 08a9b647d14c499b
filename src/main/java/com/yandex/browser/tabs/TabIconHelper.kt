/*
 * Caches a favicon for the active tab, keyed by the host and path of its URL, and tells registered
 * observers when a load for that key completes; iconActual compares the current key with the
 * cached one.
 */
package com.yandex.browser.tabs

import android.app.Activity
import android.graphics.drawable.Drawable
import android.util.Pair
import com.yandex.browser.base.utils.Observable
import com.yandex.browser.base.utils.UrlUtils
import com.yandex.browser.favicons.FaviconImageLoader
import com.yandex.browser.utils.Disposable

class TabIconHelper(
    val activity: Activity,
    val activeTabProvider: ActiveTabProvider,
    val faviconLoader: FaviconImageLoader
) : Observable<() -> Unit> {
    var lastIcon: Pair<Pair<String, String>, Drawable>? = null
    /**
     * Held while a load runs; the bitmap callback clears it only when its key still matches the
     * active tab.
     */
    var pendingJob: Job? = null

    val observers = ArrayList<() -> Unit>()

    data class Job(val hostAndPath: Pair<String, String>, val disposable: Disposable)

    val iconActual: Boolean
        get() {
            val hostAndPath = tabHostAndPath
            // False with no active tab or a non-web URL, even when an icon is cached.
            return hostAndPath != null && lastIcon?.first == hostAndPath
        }

    override fun addObserver(observer: () -> Unit) {
        observers.add(observer)
    }

    override fun removeObserver(observer: () -> Unit) {
        observers.remove(observer)
    }

    val tabHostAndPath: Pair<String, String>?
        get() {
            val tab = activeTabProvider.currentTab ?: return null
            val url = tab.url?.spec
            return if (url != null && UrlUtils.isValidWebUrl(url)) {
                @Suppress("UNCHECKED_CAST")
                UrlUtils.getHostWithPath(url) as Pair<String, String>?
            } else {
                null
            }
        }
}
