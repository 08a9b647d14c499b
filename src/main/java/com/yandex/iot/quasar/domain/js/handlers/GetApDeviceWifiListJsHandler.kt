/*
 * Resolves a promise with the Wi-Fi SSID list that a device reports for a string argument. handle
 * casts the parsed value to String and calls the communicator from a coroutine on the UI scope. A
 * success yields List<ApWifiSsid>. A RequestCommandException becomes an error carrying its own
 * QuasarError, and parse failures map to PARSE_ERROR, so the caller can tell these failure kinds
 * apart.
 */
package com.yandex.iot.quasar.domain.js.handlers

import com.yandex.iot.common.coroutine.UiCoroutineScope
import com.yandex.iot.js.AbstractPromiseJsHandler
import com.yandex.iot.js.Promise
import com.yandex.iot.js.JsResult
import com.yandex.iot.js.ResultCallback
import com.yandex.iot.js.StringParser
import com.yandex.iot.js.get
import com.yandex.iot.quasar.domain.js.dto.ApWifiSsid
import com.yandex.iot.quasar.domain.js.dto.QuasarError
import com.yandex.iot.js.JsSerializer
import com.yandex.quasar.net.QuasarCommunicator
import com.yandex.quasar.net.RequestCommandException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

class GetApDeviceWifiListJsHandler constructor(private val coroutineScope: UiCoroutineScope,
                                               internal val quasarCommunicator: QuasarCommunicator,
                                               module: JsSerializer,
                                               ) : AbstractPromiseJsHandler(
                                                   StringParser,
                                                   get<List<ApWifiSsid>>(),
                                                   module,
                                               ) {
    override fun mapParseError(e: Throwable): QuasarError {
        return QuasarError.PARSE_ERROR
    }

    override fun handle(parsed: Any?, resolve: Promise) {
        val arg = parsed as String
        val cb = ResultCallback<List<ApWifiSsid>, QuasarError>(resolve)
        coroutineScope.launch {
            try {
                val result = quasarCommunicator.requestApDeviceWifiList(arg)
                cb.result(JsResult.Success(data = result))
            } catch (_: CancellationException) {
            } catch (e: RequestCommandException) {
                cb.result(
                    JsResult.Error(
                        error = e.error,
                        exception = e,
                    )
                )
            }
        }
    }
}
