/*
 * Resolves a JS promise with a code from AmCodeProvider.getCode. The argument is read by the unit
 * parser and ignored, and the request runs in a coroutine on the UI scope. Success is serialized
 * as a string, while any failure or parse error is reported as Unit through the empty serializer.
 */
package com.yandex.iot.quasar.domain.js.handlers

import com.yandex.iot.common.coroutine.UiCoroutineScope
import com.yandex.iot.js.AbstractPromiseJsHandler
import com.yandex.iot.js.JsParser
import com.yandex.iot.js.Promise
import com.yandex.iot.js.JsCallbackResultArguments
import com.yandex.iot.js.IotJsParsers
import com.yandex.iot.js.JsSerializers
import com.yandex.quasar.am.AmCodeProvider
import kotlinx.coroutines.launch

class GetXTokenCodeJsHandler(
    private val coroutineScope: UiCoroutineScope,
    private val amCodeProvider: AmCodeProvider,
    parsers: IotJsParsers,
    serializers: JsSerializers,
) : AbstractPromiseJsHandler(
    parsers.unitParser as JsParser,
    JsCodec.X_TOKEN_CODE_RESULT_SERIALIZER,
    serializers.empty
) {

    override fun handle(parsed: Any?, resolve: Promise) {
        val args = JsCallbackResultArguments<String, Unit>(resolve)
        coroutineScope.launch {
            args.loadXTokenCode()
        }
    }

    private suspend fun JsCallbackResultArguments<String, Unit>.loadXTokenCode() {
        // The failure's exception is dropped, so the JS side only learns that the call failed.
        amCodeProvider.getCode()
            .onSuccess { code -> onSuccess(code) }
            .onFailure { onError(Unit) }
    }

    override fun mapParseError(error: Throwable) = Unit
}
