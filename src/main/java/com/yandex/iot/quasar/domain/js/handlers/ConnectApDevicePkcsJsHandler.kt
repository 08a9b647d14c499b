/*
 * Handles a JS promise call carrying ApConnectionOptions and settles it with Unit, wrapped in
 * Either$Left, from a coroutine launched on the UI scope.
 */
package com.yandex.iot.quasar.domain.js.handlers

import com.galraro.cookies.concept.`Either$Left`
import com.yandex.iot.common.coroutine.UiCoroutineScope
import com.yandex.iot.js.AbstractPromiseJsHandler
import com.yandex.iot.js.Promise
import com.yandex.iot.js.get
import com.yandex.iot.js.JsSerializers
import com.yandex.iot.quasar.domain.js.dto.ApConnectionOptions
import com.yandex.quasar.net.QuasarCommunicator
import kotlinx.coroutines.launch

class ConnectApDevicePkcsJsHandler(
    private val coroutineScope: UiCoroutineScope,
    private val quasarCommunicator: QuasarCommunicator,
    jsSerializers: JsSerializers
) : AbstractPromiseJsHandler(
    get<ApConnectionOptions>(), get<Unit>(), jsSerializers.empty
) {

    /**
     * Does nothing with the exception it is given.
     */
    override fun mapParseError(exception: Throwable) {}

    override fun handle(parsed: Any?, resolve: Promise) {
        // Casting throws ClassCastException unless parsed is already ApConnectionOptions.
        val request = parsed as ApConnectionOptions
        coroutineScope.launch {
            // The promise settles with Unit from within the coroutine.
            resolve.complete(`Either$Left`<Any?, Any?>(Unit))
        }
    }
}
