/*
 * Resolves a promise with the SSID of the current Wi-Fi network, which requires fine location
 * permission. handle runs in a coroutine on the UI scope and passes the request manager to
 * checkRequestPermission. Only a Granted result leads to reading the SSID and resolving the
 * promise. The result type is String?, so a missing SSID resolves as null, and parse failures map
 * to PARSE_ERROR.
 */
package com.yandex.iot.quasar.domain.js.handlers

import android.Manifest
import com.yandex.iot.common.coroutine.UiCoroutineScope
import com.yandex.iot.js.AbstractPromiseJsHandler
import com.yandex.iot.js.JsParser
import com.yandex.iot.js.Promise
import com.yandex.iot.js.IotJsParsers
import com.yandex.iot.js.JsResult
import com.yandex.iot.js.ResultCallback
import com.yandex.iot.js.get
import com.yandex.iot.permissions.domain.PermissionRequestManager
import com.yandex.iot.permissions.domain.PermissionResult
import com.yandex.iot.permissions.domain.checkRequestPermission
import com.yandex.iot.permissions.domain.PermissionStatusManager
import com.yandex.iot.quasar.domain.js.dto.QuasarError
import com.yandex.iot.js.JsSerializer
import com.yandex.quasar.wifi.QuasarWifiManager
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

class GetCurrentWifiSsidJsHandler constructor(
    private val coroutineScope: UiCoroutineScope,
    private val wifiManager: QuasarWifiManager,
    private val permissionStatusManager: PermissionStatusManager,
    private val permissionRequestManager: PermissionRequestManager,
    parsers: IotJsParsers,
    module: JsSerializer,
) : AbstractPromiseJsHandler(
    parsers.unitParser as JsParser,
    get<String?>(),
    module,
) {
    override fun mapParseError(e: Throwable): QuasarError {
        return QuasarError.PARSE_ERROR
    }

    override fun handle(parsed: Any?, resolve: Promise) {
        val cb = ResultCallback<String?, QuasarError>(resolve)
        coroutineScope.launch {
            try {
                if (
                    permissionStatusManager.checkRequestPermission(
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        permissionRequestManager
                    ) == PermissionResult.Granted
                ) {
                    // removeSurrounding strips one leading and one trailing double quote, and only
                    // when both are present: "Home" becomes Home, while Home or "Home stays as is.
                    // A null SSID stays null through the safe calls.
                    val result = wifiManager.getCurrentWifiSsid()?.toString()?.removeSurrounding("\"")
                    cb.result(JsResult.Success(data = result))
                }
            } catch (_: CancellationException) {
            }
        }
    }
}
