/*
 * Plays the auth-only pairing sound for a JS promise call. The parsed AuthOnlyPairingSoundOptions
 * supply the token code and volume. The controller's play runs in a UI-scope coroutine, and the
 * promise is completed with Unit or with a QuasarError once play returns.
 */
package com.yandex.iot.quasar.domain.js.handlers

import com.galraro.cookies.concept.`Either$Left`
import com.galraro.cookies.concept.`Either$Right`
import com.yandex.iot.js.Promise
import com.yandex.iot.common.coroutine.UiCoroutineScope
import com.yandex.iot.js.AbstractPromiseJsHandler
import com.yandex.iot.js.get
import com.yandex.iot.js.JsSerializers
import com.yandex.iot.quasar.domain.js.dto.AuthOnlyPairingSoundOptions
import com.yandex.iot.quasar.domain.js.dto.QuasarError
import com.yandex.iot.js.JsSerializer
import com.yandex.quasar.sound.PairingSoundController
import kotlinx.coroutines.launch

class PlayAuthOnlyPairingSoundJsHandler(
    @JvmField val coroutineScope: UiCoroutineScope,
    @JvmField val pairingSoundController: PairingSoundController,
    serializers: JsSerializers,
    jsConfiguration: JsSerializer,
) : AbstractPromiseJsHandler(
    get<AuthOnlyPairingSoundOptions>(),
    serializers.empty,
    jsConfiguration,
) {
    override fun handle(parsed: Any?, promise: Promise) {
        // The cast assumes that the parser given to the base class produced
        // AuthOnlyPairingSoundOptions.
        val args = parsed as AuthOnlyPairingSoundOptions
        coroutineScope.launch {
            // The Wi-Fi arguments are fixed; only the token code and volume come from the options.
            val error = pairingSoundController.play(coroutineScope, "", args.xTokenCode, false, "none", "", args.volume)
            // Left carries success as Unit and Right carries the error. A non-null result from
            // play is matched by its name to a QuasarError constant.
            promise.complete(
                if (error != null) `Either$Right`<Any?, Any?>(QuasarError.valueOf(error.name))
                else `Either$Left`<Any?, Any?>(Unit)
            )
        }
    }

    /**
     * Every parse failure is reported as PARSE_ERROR, whatever its cause.
     */
    override fun mapParseError(error: Throwable): QuasarError = QuasarError.PARSE_ERROR
}
