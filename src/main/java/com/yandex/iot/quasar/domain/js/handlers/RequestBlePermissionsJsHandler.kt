/*
 * Handles a JS promise call by requesting BLE permissions and then starting the discovery
 * controller. Both steps run in order within one UI-scope coroutine. The promise resolves with
 * Unit and never with an error value.
 */
package com.yandex.iot.quasar.domain.js.handlers

import com.galraro.cookies.concept.`Either$Left`
import com.yandex.iot.js.Promise
import com.yandex.iot.common.coroutine.UiCoroutineScope
import com.yandex.iot.js.AbstractPromiseJsHandler
import com.yandex.iot.js.get
import com.yandex.iot.js.JsParser
import com.yandex.iot.js.IotJsParsers
import com.yandex.iot.js.JsSerializers
import com.yandex.iot.permissions.domain.BlePermissionManager
import com.yandex.quasar.ble.QuasarDiscoveryController
import kotlinx.coroutines.launch

/**
 * The unit parser is cast to JsParser for the base class, and handle never reads the parsed value.
 */
class RequestBlePermissionsJsHandler(
    @JvmField val coroutineScope: UiCoroutineScope,
    parsers: IotJsParsers,
    serializers: JsSerializers,
    @JvmField val blePermissionManager: BlePermissionManager,
    @JvmField val quasarDiscoveryController: QuasarDiscoveryController,
) : AbstractPromiseJsHandler(parsers.unitParser as JsParser, get<Unit>(), serializers.empty) {

    override fun handle(parsed: Any?, promise: Promise) {
        coroutineScope.launch {
            blePermissionManager.requestBlePermission(false) // the request's default: no settings screen
            // start is called once requestBlePermission returns, with no check of any result from
            // it.
            quasarDiscoveryController.start()
            // The promise resolves only if both suspending calls return without throwing.
            promise.complete(`Either$Left`<Any?, Any?>(Unit))
        }
    }

    /**
     * Parse failures map to Unit rather than to a QuasarError.
     */
    override fun mapParseError(error: Throwable) = Unit
}
