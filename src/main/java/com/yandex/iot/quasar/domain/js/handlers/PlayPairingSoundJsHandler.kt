/*
 * Plays the pairing sound that carries Wi-Fi settings. Every field of the parsed
 * PairingSoundOptions goes to the controller's play inside a UI-scope coroutine. The JS promise
 * then completes with Unit, or with the QuasarError whose name matches the returned error.
 */
package com.yandex.iot.quasar.domain.js.handlers

import com.galraro.cookies.concept.`Either$Left`
import com.galraro.cookies.concept.`Either$Right`
import com.yandex.iot.js.Promise
import com.yandex.iot.common.coroutine.UiCoroutineScope
import com.yandex.iot.js.AbstractPromiseJsHandler
import com.yandex.iot.js.get
import com.yandex.iot.js.JsSerializers
import com.yandex.iot.quasar.domain.js.dto.PairingSoundOptions
import com.yandex.iot.quasar.domain.js.dto.QuasarError
import com.yandex.iot.js.JsSerializer
import com.yandex.quasar.sound.PairingSoundController
import kotlinx.coroutines.launch

class PlayPairingSoundJsHandler(
    @JvmField val coroutineScope: UiCoroutineScope,
    @JvmField val pairingSoundController: PairingSoundController,
    serializers: JsSerializers,
    jsConfiguration: JsSerializer,
) : AbstractPromiseJsHandler(
    get<PairingSoundOptions>(),
    serializers.empty,
    jsConfiguration,
) {
    override fun handle(parsed: Any?, promise: Promise) {
        // The cast fails for any value that is not a PairingSoundOptions, null included.
        val args = parsed as PairingSoundOptions
        coroutineScope.launch {
            // The token code goes in play's third argument, the one named bssid there.
            val error = pairingSoundController.play(
                coroutineScope, args.ssid, args.xTokenCode, args.hidden, args.wifiType, args.password, args.volume,
            )
            // Right holds the mapped error and Left holds Unit, so a null result from play is the
            // only success.
            promise.complete(
                if (error != null) `Either$Right`<Any?, Any?>(QuasarError.valueOf(error.name))
                else `Either$Left`<Any?, Any?>(Unit)
            )
        }
    }

    /**
     * Any parse failure is reported as PARSE_ERROR.
     */
    override fun mapParseError(error: Throwable): QuasarError = QuasarError.PARSE_ERROR
}
