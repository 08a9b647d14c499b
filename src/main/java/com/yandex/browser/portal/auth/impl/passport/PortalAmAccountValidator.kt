/*
 * Watches cookie changes after the browser starts and revalidates the account on each change of
 * the Session_id cookie. onDeferredBrowserStart registers a single observer and keeps it in
 * mCookieChangeObserver, so repeated starts add no duplicates. For each matching change, the
 * observer builds a fresh authorizer from the factory's collaborators. It clears the authorizer's
 * callback and cancels any pending cookie request and authorization. It then installs a no-op
 * callback and starts a cookie-helper request, which passes the helper to the authorizer together
 * with the current portal top-level domain.
 */
package com.yandex.browser.portal.auth.impl.passport

import com.yandex.alice.io.sdk.IOSdkClientConnection
import com.yandex.browser.base.utils.async.CancellablePromise
import com.yandex.browser.deferredstart.DeferredActivityStartWithoutDestroy
import com.yandex.browser.net.AppIdentityCookiesChangeDispatcher
import com.yandex.browser.net.CookieChangeDispatcher
import com.yandex.browser.portal.auth.impl.PortalUrlsProviderImpl
import com.yandex.browser.ui.NavigationBarSystemState
import org.chromium.chrome.browser.yandex.cookie_helper.CookieHelper
import com.yandex.browser.net.`CookieChangeDispatcher$Observer`

internal class PortalAmAccountValidator(
    private val mCookiesChangeDispatcher: AppIdentityCookiesChangeDispatcher,
    private val mPortalUrlsProvider: PortalUrlsProviderImpl,
    private val mAmAccountAuthorizerFactory: PortalAmAccountAuthorizerFactory
) : DeferredActivityStartWithoutDestroy {
    override fun onDeferredBrowserStart() {
        // This guard stops a second registration, because the field is set before addObserver
        // runs.
        if (mCookieChangeObserver != null) {
            return
        }
        val observer = CookieChangeObserver()
        mCookieChangeObserver = observer
        mCookiesChangeDispatcher.addObserver(observer)
    }

    private var mCookieChangeObserver: CookieChangeObserver? = null

    private inner class CookieChangeObserver : `CookieChangeDispatcher$Observer`() {
        override fun onCookieChanged(url: String?, name: String, value: String?) {
            // Only Session_id triggers revalidation, so changes to every other cookie name are
            // ignored, and onCookieRemoved ignores all removals.
            if ("Session_id" != name) {
                return
            }
            // The domain is read when the change arrives, and the lambda captures it, so
            // onCookieHelperReady gets this value even if the provider changes before the helper
            // is ready.
            val tld = mPortalUrlsProvider.tld
            val cookieHelperFactory = mAmAccountAuthorizerFactory.mCookieHelperFactory
            // Each matching change builds a new authorizer from the factory's API facade, cookie
            // helper factory and URL provider.
            val authorizer = NavigationBarSystemState(
                mAmAccountAuthorizerFactory.mPassportApiFacade,
                cookieHelperFactory,
                mAmAccountAuthorizerFactory.mPortalUrlsProvider
            )
            // Callback for the authorization result.
            val callback = { _: Any? -> }

            // Drops any pending cookie request and authorization before starting a new one.
            authorizer.contrastEnforcer = null
            val pendingRequest = authorizer.windowInsetsController as IOSdkClientConnection?
            if (pendingRequest != null) {
                (pendingRequest.startStopController as IOSdkClientConnection).cancelAllPendingRunnables()
                (pendingRequest.client as CookieHelper?)?.destroy()
                authorizer.windowInsetsController = null
            }
            val pendingAuthorization = authorizer.animator as CancellablePromise<*>?
            if (pendingAuthorization != null) {
                pendingAuthorization.cancel()
                authorizer.animator = null
            }
            authorizer.contrastEnforcer = callback

            val previousRequest = authorizer.windowInsetsController as IOSdkClientConnection?
            if (previousRequest != null) {
                (previousRequest.startStopController as IOSdkClientConnection).cancelAllPendingRunnables()
                (previousRequest.client as CookieHelper?)?.destroy()
            }
            // The request gets its own executor, and start is posted to that executor instead of
            // running directly inside the cookie callback.
            val executor = IOSdkClientConnection(cookieHelperFactory.mBrowserLoadingController)
            val request = IOSdkClientConnection(executor, cookieHelperFactory)
            authorizer.windowInsetsController = request
            val onCookieHelperReady = { cookieHelper: CookieHelper ->
                authorizer.onCookieHelperReady(tld, cookieHelper)
            }
            executor.execute { request.start(onCookieHelperReady) }
        }
        override fun onCookieRemoved(url: String, name: String) = Unit
    }
}
