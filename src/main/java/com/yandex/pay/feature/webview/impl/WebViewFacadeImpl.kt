/*
 * Wraps one Android WebView behind the facade and reports page progress as a state flow. init must
 * run before any member except loadState, since webView is lateinit; it builds a plain or
 * bottom-sheet WebView, registers the JavaScript interfaces, sets web settings and installs a
 * client. loadUrl sets Loading, writes cookies into the shared CookieManager and starts the load.
 * The client sets Loaded when a page finishes or when the SSL handler lets a request proceed.
 * handleBack walks the page history, and destroy tears down the view and clears cookies.
 */
package com.yandex.pay.feature.webview.impl

import com.yandex.pay.feature.webview.api.`WebViewFacade$LoadState`
import com.yandex.pay.feature.webview.api.`WebViewFacade$LoadState$Initial`
import com.yandex.pay.feature.webview.api.`WebViewFacade$LoadState$Loaded`
import com.yandex.pay.feature.webview.api.`WebViewFacade$LoadState$Loading`
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.http.SslError
import android.util.Log
import android.view.View
import android.webkit.CookieManager
import android.webkit.SslErrorHandler
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.google.android.material.sidesheet.LeftSheetDelegateApp
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.yandex.pay.feature.webview.api.WebViewFacade
import com.yandex.pay.feature.webview.api.models.WebViewCookie
import com.yandex.pay.feature.webview.api.postmessages.PayJavascriptInterface
import com.yandex.pay.feature.webview.api.postmessages.PostMessageJavascriptInterface
import com.yandex.pay.feature.webview.impl.bottomsheet.BottomSheetWebView
import com.yandex.pay.feature.webview.impl.bottomsheet.WebViewBottomSheetBehavior
import com.yandex.yazeka.R
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import ru.talnetro.webview.WebViewSslErrorHandlerImpl
import java.net.URI

internal class WebViewFacadeImpl : WebViewFacade {

    private lateinit var webView: WebView
    /**
     * Starts at Initial. loadUrl moves it to Loading, and the client moves it to Loaded; nothing
     * here sets Initial again.
     */
    private val loadStateFlow = MutableStateFlow<`WebViewFacade$LoadState`>(`WebViewFacade$LoadState$Initial`.INSTANCE)

    override val view: View
        get() = webView

    override val loadState: StateFlow<`WebViewFacade$LoadState`>
        get() = loadStateFlow

    override val url: String?
        get() = webView.url

    override fun init(
        context: Context,
        javascriptInterfaces: List<PayJavascriptInterface>,
        userAgentProvider: (String?) -> String?,
        shouldOverrideRequest: (request: WebResourceRequest) -> Boolean,
        isBottomSheet: Boolean
    ) {
        // The holder is built from the context, and its nucErrorHandler is cast to
        // WebViewSslErrorHandlerImpl whenever an SSL error arrives.
        val nucSslErrorHandler = `WebViewFacadeImpl$SslErrorHandlerHolder`(context)
        webView = if (isBottomSheet) {
            BottomSheetWebView(context)
        } else {
            WebView(context)
        }
        // Each interface is exposed to page scripts under its own interfaceName, which the
        // injected message listener later calls by that name.
        javascriptInterfaces.forEach {
            webView.addJavascriptInterface(it, it.interfaceName)
        }
        webView.isFocusable = true
        webView.isFocusableInTouchMode = true

        if (isBottomSheet) {

            val bottomSheetWebView = webView
            if (bottomSheetWebView !is BottomSheetWebView) {
                Log.w("WebViewFacadeImpl", "Provided WebView is not BottomSheetWebView")
                return
            }

            // Finds the design_bottom_sheet view in the hosting activity's window. Only when its
            // behavior is a WebViewBottomSheetBehavior is it linked to the web view with
            // webViewLock set; otherwise the web view stays unlinked.
            val bottomSheet: View? = LeftSheetDelegateApp.getActivity(bottomSheetWebView.context)
                .window
                .findViewById(R.id.design_bottom_sheet)

            (bottomSheet?.let { BottomSheetBehavior.from(it) } as? WebViewBottomSheetBehavior)?.apply {
                bottomSheetWebView.bottomSheetBehavior = this
                webViewLock = true
            }
        }

        val webSettings = webView.settings
        // JavaScript must be on for the interfaces and the injected listener to work, while file
        // and content URLs stay blocked.
        webSettings.javaScriptEnabled = true
        webSettings.allowFileAccess = false
        webSettings.allowContentAccess = false
        webSettings.cacheMode = WebSettings.LOAD_NO_CACHE
        // The provider gets the default agent string; a null result keeps that default unchanged.
        userAgentProvider(webSettings.userAgentString)?.let { newUserAgent ->
            webSettings.userAgentString = newUserAgent
        }

        webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(webView: WebView?, url: String?) {
                // After every finished page, each PostMessageJavascriptInterface gets a script
                // that listens for message events on window.parent and passes the JSON-stringified
                // data to that interface's receiveMessage.
                webView?.let { nonNullWebView ->
                    javascriptInterfaces.filterIsInstance(PostMessageJavascriptInterface::class.java)
                        .forEach { javascriptInterface ->
                            nonNullWebView.loadUrl(
                                "javascript:(function() {" +
                                        "window.parent.addEventListener ('message', " +
                                        "function(event) { ${javascriptInterface.interfaceName}.receiveMessage" +
                                        "(JSON.stringify(event.data));});})()",
                            )
                        }
                }
                loadStateFlow.value = `WebViewFacade$LoadState$Loaded`.INSTANCE
                super.onPageFinished(webView, url)
            }

            // The decision is left to the SSL handler; the platform handler is told to proceed,
            // and Loaded is set, only inside its callback.
            override fun onReceivedSslError(webView: WebView?, handler: SslErrorHandler?, e: SslError?) {
                (nucSslErrorHandler.nucErrorHandler as WebViewSslErrorHandlerImpl).handleSslError(e) {
                    handler?.proceed()
                    loadStateFlow.value = `WebViewFacade$LoadState$Loaded`.INSTANCE
                }
            }

            // The caller's predicate wins first. A market URL is then handed to an external app
            // and true stops the WebView; if no app can take it, false lets the WebView load it
            // itself.
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest): Boolean {
                if (shouldOverrideRequest(request)) {
                    return true
                }
                if (request.url.scheme == "market") {
                    try {
                        val marketAppIntent = Intent(Intent.ACTION_VIEW, request.url)
                        context.startActivity(marketAppIntent)
                        return true
                    } catch (ignore: ActivityNotFoundException) {
                        return false
                    }
                }
                return super.shouldOverrideUrlLoading(view, request)
            }
        }
        WebView.setWebContentsDebuggingEnabled(false)
    }

    /**
     * Returns true only when a history step was taken, so the caller knows the back press was
     * consumed.
     */
    override fun handleBack(): Boolean = if (webView.canGoBack()) {
        webView.goBack()
        true
    } else {
        false
    }

    override fun destroy() {
        webView.destroy()
        // Clears every cookie in the process-wide CookieManager, not only those set by loadUrl;
        // flush then persists the removal.
        CookieManager.getInstance().removeAllCookies(null)
        CookieManager.getInstance().flush()
    }

    override fun loadUrl(url: String, additionalHttpHeaders: Map<String, String>?, cookies: List<WebViewCookie>) {
        // Loading is published before cookies are written and the load starts.
        loadStateFlow.value = `WebViewFacade$LoadState$Loading`.INSTANCE

        // Only the host of each cookie URL is used as the key, so its scheme and path are dropped;
        // a malformed URL makes URI throw URISyntaxException.
        cookies.forEach { cookie ->
            CookieManager.getInstance().setCookie(URI(cookie.url).host, cookie.value)
        }
        webView.loadUrl(url, additionalHttpHeaders)
    }
}
