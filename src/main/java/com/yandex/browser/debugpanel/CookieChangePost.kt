package com.yandex.browser.debugpanel

import com.yandex.browser.preferences.geo.BroGeoCookieSynchronizer

/** Runs a cookie change on the synchronizer's executor: the observer's callback gets the domain and value. */
class CookieChangePost(
    val classId: Int,
    val observer: BroGeoCookieSynchronizer.YandexRidObserver,
    val domain: String,
    val value: String,
) : Runnable {
    override fun run() {
        observer.onCookieChangedCallback.invoke(domain, value)
    }
}
