/*
 * Keeps the geo settings in step with cookie changes. Once native tab dependencies exist, it
 * registers for activity callbacks and posts a start runnable to the UI thread. Cookie-change
 * observers hand each change to a throttled executor, and a cookie callback switches automatic
 * region detection on or off. On activity destroy it stops the dispatcher, releases the cookie
 * subscription, destroys the cookie helper and cancels pending executor work.
 */
package com.yandex.browser.preferences.geo

import android.app.Activity


import com.yandex.android.geo.FilterGeoChangesFromCookiesController
import com.yandex.android.geo.GeoSettingsManager
import com.yandex.browser.YandexBrowserMainActivity
import com.yandex.yatagan.Lazy
import com.yandex.browser.base.utils.executors.ThrottledExecutor
import com.yandex.browser.bootstrap.TabDependenciesCreateWithNative
import com.yandex.browser.cookie.YCookieHelperProvider
import com.yandex.browser.debugpanel.CookieChangePost
import com.yandex.browser.net.CookieChangeDispatcher
import com.yandex.browser.net.CookieDomainsProviderImpl
import com.yandex.browser.net.CookieHelperFactory
import com.yandex.browser.pdf.ui.PdfViewerFragmentDispatch
import com.yandex.ioc.ActivityCallbackDispatcher
import com.yandex.ioc.ActivityDestroy
import com.yandex.pay.base.api.YPay
import com.yandex.qrscanner.zxing.QrUrlData

import org.chromium.chrome.browser.yandex.cookie_helper.CookieHelper
import org.chromium.chrome.browser.yandex.cookie_helper.YCookieHelper
import org.chromium.chrome.browser.yandex.cookie_helper.`YCookieHelper$SubscriptionHandle` as SubscriptionHandle
import com.yandex.browser.net.`CookieChangeDispatcher$Observer`

class BroGeoCookieSynchronizer(
    context: YandexBrowserMainActivity,
    val callbackDispatcher: ActivityCallbackDispatcher,
    val geoSettingsManager: Lazy<Any>,
    val yCookiesHelperProvider: YCookieHelperProvider,
    val cookieHelperFactory: CookieHelperFactory,
    val portalUrlsProvider: Lazy<Any>,
    val cityRequestExecutor: Lazy<Any>,
    cookieDomainsProvider: CookieDomainsProviderImpl,
    val filterGeoChangesFromCookiesController: FilterGeoChangesFromCookiesController
) : TabDependenciesCreateWithNative, ActivityDestroy {

    val context: Activity = context

    /**
     * Watches only the provider's domains and the single cookie name given here; stop() is called
     * on activity destroy.
     */
    val dispatcherAccess = DispatcherAccess(
        cookieDomainsProvider.domains,
        arrayOf("yandex_gid"),
    )
    val yCookieObserver = `BroGeoCookieSynchronizer$YCookieObserver`(this)
    /**
     * Stays null until a subscription is stored, so teardown uses a safe call and still works if
     * subscribing never happened.
     */
    var yCookieSubscription: SubscriptionHandle? = null

    /**
     * Cancelled on destroy so throttled cookie work queued late does not run after the activity is
     * gone.
     */
    val executor = ThrottledExecutor(500L, false)

    override fun onTabDependenciesCreateWithNative() {
        callbackDispatcher.addListener(this)
        // Start is posted to the UI thread rather than run inline inside this callback.
        YPay.postOnUiThread(`BroGeoCookieSynchronizer$StartRunnable`(this), 6)
    }

    override fun onActivityDestroy() {
        dispatcherAccess.stop()
        yCookieSubscription?.release()
        // May still be null if no helper was created before destroy.
        cookieHelper?.destroy()
        executor.cancel()
    }

    var cookieHelper: CookieHelper? = null

    class YandexRidObserver(
        val synchronizer: BroGeoCookieSynchronizer,
        val onCookieChangedCallback: `BroGeoCookieSynchronizer$CookieChangedAction`
    ) : `CookieChangeDispatcher$Observer`() {
        override fun onCookieChanged(cookieName: String, value: String, domain: String) {
            // The cookie name is ignored; domain and value travel in the post, so only the
            // executor's throttling decides when they are handled.
            synchronizer.executor.post(CookieChangePost(28, this, domain, value))
        }
    }

    class YguSubcookieCallback(
        private val inlineSynchronizer: BroGeoCookieSynchronizer,
        private val synchronizer: BroGeoCookieSynchronizer
    ) : YCookieHelper.YCookieCallback {
        override fun cookieValueObtained(qrUrlData: QrUrlData) {
            val title = qrUrlData.title
            // A null title counts as a match; otherwise the title must equal the lazily computed
            // domain, so a title "a" against domain "b" is skipped.
            if (title == null || inlineSynchronizer.yCookieDomain == title) {
                // The value "0" maps to false; any other value, such as "1", maps to true.
                val isGeolocationAvailable = qrUrlData.url != "0"
                // The controller can veto the change, leaving automatic detection as it was.
                if (synchronizer.filterGeoChangesFromCookiesController.isGeoChangesFromCookiesAllowed()) {
                    (synchronizer.geoSettingsManager.get() as GeoSettingsManager).setDetectingRegionIdAutomatically(
                        isGeolocationAvailable
                    )
                }
            }
        }
    }

    /**
     * Passes the domains and names straight to CookieChangeDispatcher, with no behaviour of its
     * own.
     */
    class DispatcherAccess(domains: Array<String>, names: Array<String>) : CookieChangeDispatcher(domains, names)

    @Suppress("UNCHECKED_CAST")
    val yCookieDomain: String by lazy(PdfViewerFragmentDispatch(this, 17) as () -> String)
}
