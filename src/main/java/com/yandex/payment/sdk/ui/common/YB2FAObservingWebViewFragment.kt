/*
 * Shows a web page whose script can report a finished challenge: the injected observer forwards
 * challengeFinished to the callback as onSelect(false).
 */
package com.yandex.payment.sdk.ui.common

import android.os.Handler
import android.os.Looper
import android.webkit.JavascriptInterface
import com.yandex.payment.sdk.ui.view.Card3DSWebView

internal class YB2FAObservingWebViewFragment : WebViewFragment() {
    inner class YBChallengeObserver {
        @JavascriptInterface
        fun challengeFinished() {
            // Script-interface calls arrive off the main thread, so the callback runs through the
            // main looper; if no callback is set at that point, nothing happens.
            Handler(Looper.getMainLooper()).post { callback?.onSelect(false) }
        }
    }

    var callback: SelectFragmentCallbacks? = null

    override val loggingTag: Int = 1

    override fun onPrepareWebView(webView: Card3DSWebView) {
        super.onPrepareWebView(webView)
        webView.addJavascriptInterface(YBChallengeObserver())
    }
}
