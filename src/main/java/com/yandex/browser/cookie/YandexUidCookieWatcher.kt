/*
 * Watches cookie changes on the provided domains for a fixed set of cookie names and logs changes
 * of yandexuid and i. Each change or removal is stored in pendingLatest. A per-cookie debounced
 * YandexUidCookieWatcherTask then compares it with lastReported and reports only real differences.
 * start must be called before any change is heard.
 */
package com.yandex.browser.cookie

import com.yandex.browser.base.idlehandler.IdleTaskScheduler
import com.yandex.browser.base.utils.executors.DebounceExecutor
import com.yandex.browser.base.utils.preferences.CommonPreferencesWrapperImpl
import com.yandex.browser.loader.BrowserLoadingController
import com.yandex.browser.net.CookieChangeDispatcher
import com.yandex.browser.net.`CookieChangeDispatcher$Observer`
import com.yandex.browser.net.CookieDomainsProviderImpl
import com.yandex.browser.net.CookieHelperFactory
import com.yandex.browser.portal.auth.impl.PortalUrlsProviderImpl

class YandexUidCookieWatcher(
    val idleTaskScheduler: IdleTaskScheduler,
    private val cookieHelperFactory: CookieHelperFactory,
    private val browserLoadingController: BrowserLoadingController,
    private val portalUrlsProvider: PortalUrlsProviderImpl,
    private val commonPreferencesWrapper: CommonPreferencesWrapperImpl,
    cookieDomainsProvider: CookieDomainsProviderImpl,
    aliceFeatureCore: Any // the merged AliceFeatureCore name; the watcher reads none of its members
) {
    companion object {
        val SUPPORTED_COOKIES: Array<String>

        /**
         * Shared across instances; written by the task variant built from a value.
         */
        var yandexUidCookieValue: String? = null

        /**
         * Only these two names reach pendingLatest; other supported cookies are dispatched but
         * ignored by the log observer.
         */
        val COOKIES_WITH_LOGGING_CHANGES = arrayOf("yandexuid", "i")

        init {
            SUPPORTED_COOKIES = arrayOf(
                "Session_id",
                "yandexuid",
                "i",
                "yandex_gid",
                "yexp",
                "yp",
                "isa"
            )
        }
    }

    private val cookieChangeDispatcher =
        CookieChangeDispatcher(cookieDomainsProvider.domains, SUPPORTED_COOKIES)

    private val cookieDebouncers = mutableMapOf<String, DebounceExecutor>()
    /**
     * Last value sent to the report per cookie name; a missing entry reads as null, so a removal
     * before any report is not logged.
     */
    val lastReported = mutableMapOf<String?, String?>()
    val pendingLatest = mutableMapOf<String?, String?>()
    // Keeps the newest value of each logged cookie (null once removed) and schedules its report.
    val cookieChangeObserverForLogs = object : `CookieChangeDispatcher$Observer`() {
        override fun onCookieChanged(domain: String, cookie: String, cookieValue: String) {
            if (cookie in COOKIES_WITH_LOGGING_CHANGES) {
                pendingLatest[cookie] = cookieValue
                scheduleReport(cookie)
            }
        }

        override fun onCookieRemoved(domain: String, cookie: String) {
            if (cookie in COOKIES_WITH_LOGGING_CHANGES) {
                // Storing null rather than deleting the key lets the task see a removal as a
                // change from the last reported value.
                pendingLatest[cookie] = null
                scheduleReport(cookie)
            }
        }
    }

    // The log observer hears the dispatcher's changes from here on.
    fun start() {
        cookieChangeDispatcher.addObserver(cookieChangeObserverForLogs)
        cookieChangeDispatcher.start()
    }

    // Reports the latest value of the cookie once its changes settle down.
    fun scheduleReport(cookieName: String) {
        // One executor per cookie name, created on first use and reused, so changes to yandexuid
        // and i are debounced independently.
        cookieDebouncers.getOrPut(cookieName) { DebounceExecutor(300L) }
            .post(YandexUidCookieWatcherTask(this, cookieName))
    }
}
