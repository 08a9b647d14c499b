/*
 * Resolves a JS promise with a code from AmCodeProvider.getXTokenCode, passing it the string the
 * JS side sent, which the codec decodes with its plain String branch. The call runs in a coroutine
 * on the UI scope, so handle returns first. Success is written as a JSON string and failure
 * carries only Unit.
 */
package com.yandex.iot.quasar.domain.js.handlers

import com.yandex.iot.common.coroutine.UiCoroutineScope
import com.yandex.iot.js.AbstractPromiseJsHandler
import com.yandex.iot.js.Promise
import com.yandex.iot.js.JsCallbackResultArguments
import com.yandex.iot.js.JsSerializers
import com.yandex.quasar.am.AmCodeProvider
import kotlinx.coroutines.launch

class GetXTokenCodeV2JsHandler(
    private val coroutineScope: UiCoroutineScope,
    private val amCodeProvider: AmCodeProvider,
    serializers: JsSerializers,
) : AbstractPromiseJsHandler(
    JsCodec.X_TOKEN_CODE_V2_PARSER,
    JsCodec.X_TOKEN_CODE_V2_RESULT_SERIALIZER,
    serializers.empty
) {

    override fun handle(parsed: Any?, resolve: Promise) {
        // The cast holds because X_TOKEN_CODE_V2_PARSER decodes only to String.
        val argument = parsed as String
        val args = JsCallbackResultArguments<String, Unit>(resolve)
        coroutineScope.launch {
            args.loadXTokenCode(argument)
        }
    }

    private suspend fun JsCallbackResultArguments<String, Unit>.loadXTokenCode(argument: String) {
        amCodeProvider.getXTokenCode(argument)
            .onSuccess { token ->
                onSuccess(token)
            }
            .onFailure {
                onError(Unit)
            }
    }

    override fun mapParseError(error: Throwable) = Unit
}
