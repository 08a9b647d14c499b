/*
 * Claims URIs with the "keyboard" scheme and answers each by opening the YandexKeyboard, ignoring
 * the URI and source bundle, so any path or query gives the same result.
 */
package com.yandex.browser.keyboard

import android.net.Uri
import android.os.Bundle

import com.yandex.browser.uri.handler.ReasonedUriHandlerResult
import com.yandex.browser.uri.handler.UriHandler
import com.yandex.browser.uri.handler.UriHandlerResult

class KeyboardUriHandler(val yandexKeyboard: YandexKeyboard) : UriHandler {
    override fun getSchemes(): Array<String> {
        return arrayOf("keyboard")
    }

    override fun handleUri(uri: Uri, source: Bundle?): UriHandlerResult {
        yandexKeyboard.open()
        return UriHandlerResult.HANDLED
    }

    override fun handleUriWithReason(uri: Uri, source: Bundle?): ReasonedUriHandlerResult {
        yandexKeyboard.open()
        // Same action, tagged with the reason "keyboard".
        return ReasonedUriHandlerResult("keyboard", UriHandlerResult.HANDLED)
    }
}
