/*
 * Recognises div-sovetnik and ecom action URIs in an intent's data and forwards them to the
 * sovetnik component's intent handler. canHandle is a pure prefix and parameter check, while
 * tryHandleIntent does the forwarding and returns the handler's result.
 */
package com.yandex.browser.lib.slidepanel.menu

import com.yandex.browser.di.DivSovetnikComponentProvider
import android.content.Intent

class DivSovetnikIntentHandler(
    private val divSovetnikComponentProvider: DivSovetnikComponentProvider
) {
    fun tryHandleIntent(intent: Intent): Boolean {
        val intentHandler = divSovetnikComponentProvider.component.intentHandler.value
        // Returns false when the handler is absent or the intent has no data. Web contents are
        // passed only if not destroyed, else null.
        return intentHandler != null && intent.data?.let { uri ->
            val weCans = intentHandler.activeWebContents.activeWebContents?.takeIf { !it.isDestroyed }

            intentHandler.handleUri(uri,
                weCans,
                null,
                null)
        } ?: false
    }

    companion object {
        fun canHandle(intent: Intent) = intent.data?.let { uri ->
            when {
                uri.toString().startsWith("div-sovetnik://open_details", false) ||
                        uri.toString().startsWith("ecom://open_flex_details", false) ||
                        uri.toString().let {
                            when {
                                it.startsWith("ecom://open_menu") -> uri.getQueryParameter("type") == "app" ||
                                        uri.getQueryParameter("type") == "tab"
                                else -> false
                            }
                        } ||
                        uri.toString().startsWith("ecom://request_web_details", false) ||
                        uri.scheme == "ecom" && uri.host == "send_message" ||
                        uri.toString().startsWith("ecom://open_url_with_message") -> true
                else -> false
            }
        } ?: false
    }
}
