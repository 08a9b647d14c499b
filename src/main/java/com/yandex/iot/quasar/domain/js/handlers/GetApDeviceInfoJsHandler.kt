/*
 * Resolves a promise with device info fetched for a string argument. handle casts the parsed value
 * to String, queries the communicator in a coroutine on the UI scope, and settles the promise
 * through a ResultCallback. The error side carries Unit, so a failure reaches the caller with no
 * detail in its payload.
 */
package com.yandex.iot.quasar.domain.js.handlers

import com.yandex.iot.common.coroutine.UiCoroutineScope
import com.yandex.iot.js.AbstractPromiseJsHandler
import com.yandex.iot.js.Promise
import com.yandex.iot.js.JsResult
import com.yandex.iot.js.JsSerializers
import com.yandex.iot.js.ResultCallback
import com.yandex.iot.js.StringParser
import com.yandex.iot.js.get
import com.yandex.iot.quasar.domain.js.dto.ApDeviceInfo
import com.yandex.quasar.net.QuasarCommunicator
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

class GetApDeviceInfoJsHandler constructor(
    private val coroutineScope: UiCoroutineScope,
    private val quasarCommunicator: QuasarCommunicator,
    serializers: JsSerializers,
) : AbstractPromiseJsHandler(
    StringParser,
    get<ApDeviceInfo>(),
    serializers.empty,
) {
    /**
     * Parse errors collapse to Unit, the same empty error type that handle reports.
     */
    override fun mapParseError(e: Throwable): Unit {
        return Unit
    }

    override fun handle(parsed: Any?, resolve: Promise) {
        val arg = parsed as String
        val cb = ResultCallback<ApDeviceInfo, Unit>(resolve)
        coroutineScope.launch {
            try {
                val result = quasarCommunicator.requestApDeviceInfo(arg)
                cb.result(JsResult.Success(data = result))
            } catch (e: CancellationException) {
                // Rethrown so that cancellation is not turned into a rejection by the catch below.
                throw e
            } catch (e: Exception) {
                cb.result(
                    result = JsResult.Error(
                        error = Unit,
                        exception = e
                    )
                )
            }
        }
    }
}
