/*
 * Resolves a promise with a Boolean about Bluetooth readiness. handle reads the permission state
 * first and asks the discovery controller only when it needs to. The only outcome sent is a
 * success, since nothing here maps to an error.
 */
package com.yandex.iot.quasar.domain.js.handlers

import com.yandex.iot.common.coroutine.UiCoroutineScope
import com.yandex.iot.js.AbstractPromiseJsHandler
import com.yandex.iot.js.JsParser
import com.yandex.iot.js.Promise
import com.yandex.iot.js.IotJsParsers
import com.yandex.iot.js.JsResult
import com.yandex.iot.js.JsSerializers
import com.yandex.iot.js.ResultCallback
import com.yandex.iot.js.get
import com.yandex.iot.permissions.domain.BlePermissionManager
import com.yandex.quasar.ble.QuasarDiscoveryController
import kotlinx.coroutines.launch

class GetBleStatusJsHandler constructor(
    private val coroutineScope: UiCoroutineScope,
    parsers: IotJsParsers,
    serializers: JsSerializers,
    private val blePermissionManager: BlePermissionManager,
    private val quasarDiscoveryController: QuasarDiscoveryController,
) : AbstractPromiseJsHandler(
    parsers.unitParser as JsParser,
    get<Boolean>(),
    serializers.empty,
) {
    override fun mapParseError(e: Throwable): Unit {
        return Unit
    }

    override fun handle(parsed: Any?, resolve: Promise) {
        val cb = ResultCallback<Boolean, Unit>(resolve)
        coroutineScope.launch {
            // A missing permission short-circuits the OR below to true without querying the
            // controller. For example, permission granted, scanning unavailable and adapter
            // available gives false || false || true = true, while all three false gives false.
            val noBluetoothPermission = blePermissionManager.bluetoothPermissionPresent.not()

            cb.result(
                result = JsResult.Success(
                    data = noBluetoothPermission ||
                        quasarDiscoveryController.bluetoothScanningAvailable() ||
                        quasarDiscoveryController.bluetoothAdapterAvailable()
                )
            )
        }
    }
}
