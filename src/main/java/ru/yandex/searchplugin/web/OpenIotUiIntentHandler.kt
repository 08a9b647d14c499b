/*
 * Recognises intents whose data URI has the iot-internal scheme. It stores the URI's "uri" query
 * parameter in iotUrl and activates the IOT entry only when "action" is "open". Every iot-internal
 * intent counts as handled, even when its action is unknown or missing.
 */
package ru.yandex.searchplugin.web

import android.content.Intent

import com.yandex.browser.activator.ActivationEntry
import com.yandex.browser.activator.Activator

class OpenIotUiIntentHandler(private val activator: Activator) {
    var iotUrl: String? = null

    fun handleIntent(intent: Intent?): Boolean {
        val scheme = intent
                ?.data
                ?.scheme ?: return false
        if (scheme != "iot-internal") {
            return false
        }
        val uri = intent.data ?: return false
        // iotUrl is overwritten on every matching intent and becomes null when the parameter is
        // absent.
        iotUrl = uri.getQueryParameter("uri")
        when (uri.getQueryParameter("action")) {
            "open" -> activator.activate(ActivationEntry.IOT, null)
            else -> {
                // Пока что игнорируем непонятные типы событий
            }
        }
        return true
    }
}
