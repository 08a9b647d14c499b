/*
 * Answers a JS promise with the nearby Wi-Fi list. The decoded Boolean argument is handed to a
 * coroutine on the UI scope, so handle returns before the promise settles. A flag kept on the
 * instance across calls limits location permission requests before the scan, and every failure of
 * the list load reports the same list error.
 */
package com.yandex.iot.quasar.domain.js.handlers

import com.yandex.iot.common.coroutine.UiCoroutineScope
import com.yandex.iot.js.AbstractPromiseJsHandler
import com.yandex.iot.js.Promise
import com.yandex.iot.js.JsCallbackResultArguments
import com.yandex.iot.js.JsSerializers
import com.yandex.iot.permissions.domain.PermissionRequestManager
import com.yandex.iot.permissions.domain.PermissionStatusManager
import com.yandex.iot.quasar.domain.js.dto.QuasarError
import com.yandex.iot.quasar.domain.js.dto.SsidResult
import com.yandex.quasar.wifi.QuasarWifiManager
import kotlinx.coroutines.launch

class GetWifiListJsHandler(
    private val coroutineScope: UiCoroutineScope,
    private val wifiManager: QuasarWifiManager,
    private val permissionStatusManager: PermissionStatusManager,
    private val permissionRequestManager: PermissionRequestManager,
    serializers: JsSerializers,
) : AbstractPromiseJsHandler(
    JsCodec.BOOLEAN_PARSER,
    serializers.escapedIdentical,
    JsCodec.QUASAR_ERROR_RESULT_SERIALIZER,
) {

    /**
     * Stays true across calls once a request has been made; only a call with true clears it.
     */
    private var permissionAlreadyRequested = false

    override fun handle(parsed: Any?, resolve: Promise) {
        // The cast holds because BOOLEAN_PARSER decodes only to Boolean; true asks for a refresh.
        val argument = parsed as Boolean
        val args = JsCallbackResultArguments<List<SsidResult>, QuasarError>(resolve)
        coroutineScope.launch {
            args.loadWifiList(refresh = argument)
        }
    }

    private suspend fun JsCallbackResultArguments<List<SsidResult>, QuasarError>.loadWifiList(refresh: Boolean) {
        if (refresh) {
            permissionAlreadyRequested = false
        }
        // The location permission is requested at most once until a refresh is asked for.
        if (!permissionStatusManager.isLocationPermissionGranted()) {
            // Example: a false call without permission sets the flag, requests, then scans; a
            // second false call still without permission fails here.
            if (permissionAlreadyRequested) {
                onError(QuasarError.CANT_LOAD_WIFI_LIST_ERROR)
                return
            }
            permissionAlreadyRequested = true
            permissionRequestManager.requestPermissions()
        }
        // Reached after a request too, without rechecking the permission status.
        wifiManager.resetScan()
        wifiManager.getWifiList()
            .onSuccess { ssids -> onSuccess(ssids) }
            .onFailure { onError(QuasarError.CANT_LOAD_WIFI_LIST_ERROR) }
    }

    override fun mapParseError(error: Throwable): QuasarError = QuasarError.PARSE_ERROR
}
