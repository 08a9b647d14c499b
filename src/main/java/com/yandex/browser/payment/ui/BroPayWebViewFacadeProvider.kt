/*
 * Supplies the payment feature with a web view facade: it asks the browser's factory to create one
 * for the given activity, waits for the factory's callback, then pairs the result with a new
 * cookie helper in a BroPayWebViewFacade.
 */
package com.yandex.browser.payment.ui

import android.app.Activity

import com.yandex.browser.content.WebViewCreateParams
import com.yandex.browser.content.WebViewFacade
import com.yandex.browser.content.WebViewImplFactory
import com.yandex.browser.net.CookieHelperFactory
import com.yandex.pay.feature.webview.api.WebViewFacadeProvider

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

import org.chromium.chrome.browser.yandex.cookie_helper.CookieHelper
import org.chromium.ui.base.IntentRequestTrackerImpl

/**
 * Keeps no state of its own beyond these dependencies, so each call builds a fresh facade.
 */
class BroPayWebViewFacadeProvider(
    val activity: Activity,
    val webViewFacadeFactory: WebViewImplFactory,
    val cookieHelperFactory: CookieHelperFactory,
    val intentRequestTracker: IntentRequestTrackerImpl,
) : WebViewFacadeProvider {

    /**
     * If the factory never calls back this never returns; a second callback would throw, since a
     * continuation resumes only once.
     */
    override suspend fun provideWebViewFacade(): BroPayWebViewFacade {
        // Suspends until the factory hands back the created web view facade.
        val webViewFacade = suspendCoroutine<WebViewFacade> { cont ->
            webViewFacadeFactory.create(
                createParams = WebViewCreateParams(
                    activity = activity,
                    intentRequestTracker = intentRequestTracker,
                ),
                createWebViewFacadeCallback = { facade -> cont.resume(facade) },
            )
        }
        val cookieHelper: CookieHelper = CookieHelperFactory.makeCookieHelper()
        return BroPayWebViewFacade(webViewFacade, cookieHelper)
    }
}
