/*
 * Binds a web challenge case to a WebView: binding installs a client, configures settings and
 * cookies, wires the retry button and loads the case's start URL. The other overrides forward the
 * host lifecycle to the WebView, saving its state into the bundle and restoring it on attach so a
 * recreated screen shows the web view directly.
 */
package com.yandex.passport.internal.ui.common.web

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.webkit.CookieManager
import android.widget.Button
import com.yandex.passport.internal.ui.util.ViewHelpersApp
import com.evraro.slab.BindableSlab
import com.yandex.passport.R
import com.yandex.passport.common.logger.KLog
import com.yandex.passport.common.web.NetworkUtil
import com.yandex.passport.internal.analytics.EventReporter
import com.yandex.passport.internal.ui.challenge.ChallengeWebCase

internal class WebViewSlab(
    override val ui: WebViewUi,
    val activity: Activity,
    private val viewController: WebViewController,
    private val eventReporter: EventReporter,
    private val urlChecker: WebUrlChecker,
) : BindableSlab<ChallengeWebCase>() {

    override fun onAttach(savedInstanceState: Bundle?) {
        // Only a non-null bundle means recreation; then the saved page state is restored and the
        // error and progress views are hidden.
        if (savedInstanceState != null) {
            ui.webView.restoreState(savedInstanceState)
            // Restored state: show the web view straight away
            with(viewController.ui) {
                errorLayout.visibility = View.GONE
                progress.visibility = View.GONE
                webView.visibility = View.VISIBLE
                webView.requestFocus()
            }
        }
    }

    override fun onDestroy() {
        // The WebView is detached from its parent before it is destroyed.
        ui.root.removeView(ui.webView)
        ui.webView.destroy()
        super.onDestroy()
    }

    override fun onPause() {
        ui.webView.onPause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        ui.webView.onResume()
    }

    override fun onSaveInstanceState(bundle: Bundle) {
        ui.webView.saveState(bundle)
    }

    override suspend fun performBind(data: ChallengeWebCase) {
        // A new client is built on each bind from the case data, controller, reporter and URL
        // checker.
        val client = WebViewClient(activity, data, viewController, eventReporter, urlChecker)

        with(ui.webView) {
            webViewClient = client
            with(settings) {
                javaScriptEnabled = true
                allowFileAccess = false
                allowContentAccess = false
                // Appends the passport marker to the WebView's default user agent rather than
                // replacing it.
                userAgentString = "$userAgentString ${NetworkUtil.USER_AGENT_WEBVIEW_HEADER_VALUE}"
                domStorageEnabled = true
            }
            setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        }
        CookieManager.getInstance().setAcceptThirdPartyCookies(ui.webView, true)
        // Retry shows the loading content again, clears the history and reloads the start URL from
        // scratch.
        ViewHelpersApp.onClick(ui.errorLayout.findViewById<Button>(R.id.button_retry)) {
            client.showLoadingContent()
            ui.webView.apply {
                clearHistory()
                loadUrl(data.startUrl.toString())
            }
        }

        val startUrl = data.startUrl.toString()
        KLog.d { "Open url: $startUrl" }
        ui.webView.loadUrl(startUrl)
    }
}
