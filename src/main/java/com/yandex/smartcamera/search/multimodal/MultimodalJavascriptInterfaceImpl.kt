/*
 * Bridges a WebView page and the multimodal feature store in both directions. inject keeps the
 * listener and registers this object with the page under the name SmartCamera, unless the WebView
 * is destroyed. The page then calls the annotated methods, and each one sends a matching action to
 * the store reached through the listener. sendNeuroPrompt works the other way, running a script
 * that hands a prompt to the page. inject must run before any page callback.
 */
package com.yandex.smartcamera.search.multimodal

import android.webkit.JavascriptInterface
import com.yandex.smartcamera.multimodal.arch.MultimodalFeature.Action.ChangeNeuroInputVisibility
import com.yandex.smartcamera.multimodal.arch.MultimodalFeature.Action.EditInstructText
import com.yandex.smartcamera.multimodal.arch.MultimodalFeature.Action.EditNeuroText
import com.yandex.smartcamera.multimodal.arch.MultimodalFeature.Action.TabChanged
import com.yandex.smartcamera.search.CbirPage
import com.yandex.smartcamera.search.detection.webview.WebViewResultsView
import org.json.JSONObject

internal class MultimodalJavascriptInterfaceImpl(
    private val searchModeResultsView: WebViewResultsView,
) : MultimodalJavascriptInterface {
    /**
     * Set only by inject. A page callback that arrives before inject reads it uninitialized and
     * throws.
     */
    private lateinit var listener: MultimodalJsListener

    override fun inject(listener: MultimodalJsListener) {
        this.listener = listener
        searchModeResultsView.webView.apply {
            try {
                if (!isDestroyed) {
                    // The page can reach only the methods marked with JavascriptInterface.
                    webViewImpl.addJavascriptInterface(this@MultimodalJavascriptInterfaceImpl, "SmartCamera")
                }
            } catch (e: Exception) {
                // Failures to attach the interface are ignored.
            }
        }
    }

    @JavascriptInterface
    fun onChangeCurrentCbirPage(tabId: String) {
        val listener = this.listener
        // Only the Instruct tab maps to IMAGE_PROMPT. Any other or unknown tabId counts as
        // TEXT_PROMPT.
        val tabType = when (CbirPage.entries.firstOrNull { it.tabId == tabId }) {
            CbirPage.Instruct -> TabType.IMAGE_PROMPT
            else -> TabType.TEXT_PROMPT
        }
        (listener.a as MultimodalFeatureControllerImpl).feature.store.send(TabChanged(tabId, tabType))
    }

    @JavascriptInterface
    fun onChangeNeuroInputVisibility(visible: Boolean) {
        (listener.a as MultimodalFeatureControllerImpl).feature.store.send(ChangeNeuroInputVisibility(visible))
    }

    @JavascriptInterface
    fun onChangeNeuroPrompt(text: String?) {
        (listener.a as MultimodalFeatureControllerImpl).feature.store.send(EditNeuroText(text))
    }

    @JavascriptInterface
    fun onChangeInstructPrompt(text: String?) {
        (listener.a as MultimodalFeatureControllerImpl).feature.store.send(EditInstructText(text))
    }

    override fun sendNeuroPrompt(prompt: String?) {
        // A null prompt becomes the JavaScript literal null, not the text "null". For example, a"b
        // is passed as "a\"b".
        val arg = prompt?.jsQuoted() ?: "null"
        // The null callback discards whatever the script returns.
        searchModeResultsView.webView.evaluateJavaScript("window.SmartCamera.sendNeuroPrompt($arg);", null)
    }

    // Produces a JavaScript string literal with quotes, backslashes and control characters escaped.
    private fun String.jsQuoted(): String {
        return JSONObject.quote(this)
    }
}
