/*
 * Runs the session-id decorator's prepareRequiredParams only while isBrowserReady is false;
 * BrowserReadyListener sets that flag when the browser process starts. After that, the incoming
 * decorator states are returned as they are, or a new empty map when they are null, so the base
 * class adds nothing more.
 */
package com.yandex.suggest

import com.yandex.suggest.decorator.SessionIdSuggestDecorator
import com.yandex.suggest.model.FullSuggest
import com.yandex.suggest.mvp.SuggestState
import com.yandex.suggest.statistics.UrlResolver

import java.util.HashMap

/**
 * SessionIdSuggestDecorator which adds the session id only until the browser process has started.
 */
internal class ColdStartSessionIdSuggestDecorator(reqsResolver: UrlResolver?, sessionIdHeaderName: String?): SessionIdSuggestDecorator(reqsResolver, sessionIdHeaderName) {

    var isBrowserReady = false

    override fun prepareRequiredParams(
        suggest: FullSuggest,
        decoratorsStates: Map<String, String>?,
        suggestState: SuggestState
    ): Map<String, String> {
        return if (isBrowserReady) {
            decoratorsStates ?: HashMap()
        } else {
            super.prepareRequiredParams(suggest, decoratorsStates, suggestState)
        }
    }
}
