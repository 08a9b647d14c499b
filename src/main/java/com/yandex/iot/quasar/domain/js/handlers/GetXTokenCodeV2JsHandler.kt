package com.yandex.iot.quasar.domain.js.handlers

import com.yandex.iot.common.coroutine.UiCoroutineScope
import com.yandex.iot.js.AbstractPromiseJsHandler
import com.yandex.iot.js.JsCallbackResultArguments
import com.yandex.iot.js.JsSerializers
import com.yandex.quasar.am.AmCodeProvider
import kotlinx.coroutines.launch

/**
 * The JS argument is decoded as a JSON string and passed on to getXTokenCode. The result is also a
 * plain string.
 */
class GetXTokenCodeV2JsHandler(
    private val coroutineScope: UiCoroutineScope,
    private val amCodeProvider: AmCodeProvider,
    serializers: JsSerializers,
) : AbstractPromiseJsHandler<String, String, Unit>(
    parser = JsCodec.X_TOKEN_CODE_V2_PARSER,
    resultSerializer = JsCodec.X_TOKEN_CODE_V2_RESULT_SERIALIZER,
    errorResultSerializer = serializers.empty
) {

    /**
     * The promise settles later on the UI scope, after handle has returned.
     */
    override fun handle(argument: String, args: JsCallbackResultArguments<String, Unit>) {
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
                // The throwable is discarded, so JS sees a rejection without detail. A parse error
                // looks the same.
                onError(Unit)
            }
    }

    override fun mapParseError(error: Throwable) = Unit
}
