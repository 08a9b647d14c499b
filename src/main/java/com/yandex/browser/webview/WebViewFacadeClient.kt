/*
 * Turns browser-engine callbacks into a stream of WebViewState values and into navigation actions.
 * A load start publishes Loading, and a failed load publishes Error at once. A finished primary
 * main-frame navigation only stores a pending error or null in qrData, and onStopLoading then
 * publishes that stored error or Content. URIs that are not http or https are handed to an intent
 * handler instead of loading. New web contents open in a tab only when the fragment config flag is
 * true.
 */
package com.yandex.browser.webview

import android.content.Intent
import android.net.Uri

import androidx.lifecycle.coroutineScope

import com.yandex.android.utils.UriUtils
import com.yandex.browser.content.WebViewFacade
import com.yandex.browser.lib.ntp.TabPageFacade
import com.yandex.browser.lib.tab.params.RestoringWebContentsLoadParams
import com.yandex.browser.navigation.intenthandler.IntentHandler
import com.yandex.yatagan.Lazy
import com.yandex.browser.webview.states.WebViewState
import com.yandex.iot.flavor.config.FlavorConfig
import com.yandex.iot.qr.ui.QrActivityModule

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

import org.chromium.content_public.browser.NavigationHandle
import org.chromium.content_public.browser.WebContents
import org.chromium.net.NetError
import org.chromium.url.GURL

class WebViewFacadeClient(
    val webViewLoadingDelegate: QrActivityModule,
    val webViewNavigationDelegate: FlavorConfig,
) : WebViewFacade.Client {

    /**
     * Each load start overwrites whatever state came before, so an earlier Error or Content is
     * replaced by Loading.
     */
    override fun onStartLoading(url: String?) {
        @Suppress("UNCHECKED_CAST")
        val state = webViewLoadingDelegate.qrActivity as MutableStateFlow<WebViewState>
        state.value = WebViewState.Loading(url)
    }

    override fun shouldIgnoreNavigation(
        navigationHandle: NavigationHandle,
        url: GURL,
    ): Boolean {
        val urlString = url.spec
        val uri = Uri.parse(urlString)
        // Other schemes, for example "tel:123", are wrapped as intent data and dispatched, and
        // returning true stops the engine from loading them itself.
        if (UriUtils.isHttpOrHttps(uri)) return false
        val intent = Intent().setData(uri)
        ((webViewNavigationDelegate.captiveUrl as Lazy<*>).get() as IntentHandler).onNewIntent(intent)
        return true
    }

    override fun addNewWebContents(webContents: WebContents): Boolean {
        // The flag is a nullable Boolean, so both null and false decline and leave the new web
        // contents unadopted.
        if ((webViewNavigationDelegate.iotBaseUrl as WebViewFragmentConfig).openNewWebContentsInTab != true) return false
        val params = RestoringWebContentsLoadParams(webContents, false)
        ((webViewNavigationDelegate.quasarUrl as Lazy<*>).get() as TabPageFacade).openTab(params)
        val coroutineScope = (webViewNavigationDelegate.host as WebViewFragment).lifecycle.coroutineScope
        // The callback runs on the fragment's lifecycle scope, and this method returns true
        // without waiting for it.
        coroutineScope.launch {
            webViewNavigationDelegate.onOpenNewWebContentsInTab()
        }
        return true
    }

    /**
     * Uses the same flag test as addNewWebContents, so creation is allowed only when adoption will
     * succeed.
     */
    override fun shouldCreateWebContents(targetUrl: String?) =
        (webViewNavigationDelegate.iotBaseUrl as WebViewFragmentConfig).openNewWebContentsInTab == true

    override fun onMainFrameNavigationFinish(navigationHandle: NavigationHandle) {
        // Subframe and same-document navigations leave the stored error as it was.
        if (navigationHandle.isInPrimaryMainFrame && !navigationHandle.isSameDocument) {
            val error = with(navigationHandle) {
                // An aborted request is not counted as a failure, and HTTP status 399 passes while
                // 400 and above fail.
                val hasNetError = errorCode() != NetError.OK && errorCode() != NetError.ERR_ABORTED
                val hasHttpError = httpStatusCode() >= 400
                if (isErrorPage || hasNetError || hasHttpError) {
                    WebViewState.Error(
                        errorCode(),
                        "",
                        url.spec,
                    )
                } else null
            }
            // Storing null after a clean navigation clears an error left by an earlier page.
            webViewLoadingDelegate.qrData = error
        }
    }

    override fun onLoadFailed(errorCode: Int, description: String?) {
        @Suppress("UNCHECKED_CAST")
        val state = webViewLoadingDelegate.qrActivity as MutableStateFlow<WebViewState>
        state.value = WebViewState.Error(errorCode, null, description)
    }

    override fun onStopLoading(url: String?) {
        val error = webViewLoadingDelegate.qrData as WebViewState.Error?
        @Suppress("UNCHECKED_CAST")
        val state = webViewLoadingDelegate.qrActivity as MutableStateFlow<WebViewState>
        // With a stored 404 error the final state is that Error; with null it is Content(url).
        state.value = error ?: WebViewState.Content(url)
    }

    override fun isBackForwardCacheSupported() = false
}
