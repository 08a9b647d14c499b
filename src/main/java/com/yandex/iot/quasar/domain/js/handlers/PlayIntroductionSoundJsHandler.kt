/*
 * Plays the introduction sound for a JS promise call. The parsed IntroductionSoundOptions give the
 * auth code and volume, play runs inside a coroutine on the UI scope, and the promise resolves
 * only after play returns.
 */
package com.yandex.iot.quasar.domain.js.handlers

import com.galraro.cookies.concept.`Either$Left`
import com.galraro.cookies.concept.`Either$Right`
import com.yandex.iot.js.Promise
import com.yandex.iot.common.coroutine.UiCoroutineScope
import com.yandex.iot.js.AbstractPromiseJsHandler
import com.yandex.iot.js.get
import com.yandex.iot.js.JsSerializers
import com.yandex.iot.quasar.domain.js.dto.IntroductionSoundOptions
import com.yandex.iot.quasar.domain.js.dto.QuasarError
import com.yandex.iot.js.JsSerializer
import com.yandex.quasar.sound.PairingSoundController
import kotlinx.coroutines.launch

class PlayIntroductionSoundJsHandler(
    @JvmField val coroutineScope: UiCoroutineScope,
    @JvmField val pairingSoundController: PairingSoundController,
    serializers: JsSerializers,
    jsConfiguration: JsSerializer,
) : AbstractPromiseJsHandler(
    get<IntroductionSoundOptions>(),
    serializers.empty,
    jsConfiguration,
) {
    /**
     * handle returns at once, and the promise stays pending until the launched coroutine finishes
     * play.
     */
    override fun handle(parsed: Any?, promise: Promise) {
        val args = parsed as IntroductionSoundOptions
        coroutineScope.launch {
            // The Wi-Fi arguments are fixed; the auth code is sent as the token code.
            val error = pairingSoundController.play(coroutineScope, "", args.authCode, false, "none", "", args.volume)
            // A null result means success and sends Left with Unit. Any other result is mapped by
            // name onto QuasarError and sent as Right.
            promise.complete(
                if (error != null) `Either$Right`<Any?, Any?>(QuasarError.valueOf(error.name))
                else `Either$Left`<Any?, Any?>(Unit)
            )
        }
    }

    /**
     * Parse failures of any kind become PARSE_ERROR.
     */
    override fun mapParseError(error: Throwable): QuasarError = QuasarError.PARSE_ERROR
}
