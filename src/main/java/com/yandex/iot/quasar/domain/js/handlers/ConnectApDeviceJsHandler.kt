package com.yandex.iot.quasar.domain.js.handlers

import com.yandex.iot.common.coroutine.UiCoroutineScope
import com.yandex.iot.js.AbstractPromiseJsHandler
import com.yandex.iot.js.JsSerializers
import com.yandex.iot.quasar.domain.js.dto.ApConnectionOptions
import com.yandex.quasar.net.QuasarCommunicator
import kotlinx.coroutines.launch
import kotlinx.serialization.builtins.serializer

class ConnectApDeviceJsHandler(
    private val coroutineScope: UiCoroutineScope,
    private val quasarCommunicator: QuasarCommunicator,
    jsSerializers: JsSerializers
) : AbstractPromiseJsHandler<ApConnectionOptions, Unit>(
    requestDeserializer = ApConnectionOptions.serializer(), responseSerializer = Unit.serializer(), mapper = jsSerializers.empty
) {

    /**
     * A parse error maps to nothing here; no custom handling is added.
     */
    override fun mapParseError(exception: Throwable) {}

    override fun handle(request: ApConnectionOptions, consume: (Result<Unit>) -> Unit) {
        // The promise always resolves with success, and consume runs inside a coroutine on
        // coroutineScope rather than on the caller's stack.
        coroutineScope.launch {
            consume(Result.success(Unit))
        }
    }
}
