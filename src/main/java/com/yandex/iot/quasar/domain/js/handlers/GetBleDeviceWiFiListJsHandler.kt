/*
 * Starts a device Wi-Fi list request through the discovery controller for a string argument, then
 * resolves the promise with Unit once that call returns. No list reaches the promise here: the
 * payload is Unit on both sides, and any exception other than cancellation becomes a rejection.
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
import com.yandex.quasar.ble.QuasarDiscoveryController
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

class GetBleDeviceWiFiListJsHandler constructor(
    private val coroutineScope: UiCoroutineScope,
    private val discoveryController: QuasarDiscoveryController,
    serializers: JsSerializers,
) : AbstractPromiseJsHandler(
    StringParser,
    get<Unit>(),
    serializers.empty,
) {
    override fun mapParseError(e: Throwable): Unit {
        return Unit
    }

    override fun handle(parsed: Any?, resolve: Promise) {
        val arg = parsed as String
        val cb = ResultCallback<Unit, Unit>(resolve)
        coroutineScope.launch {
            try {
                // The promise resolves only after this call returns without throwing, and whatever
                // the call yields is discarded.
                discoveryController.getBleDeviceWiFiList(arg)
                cb.result(JsResult.Success(data = Unit))
            } catch (_: CancellationException) {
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
