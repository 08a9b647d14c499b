/*
 * Forwards BLE peripheral discovery results from the scan controller to the web page. Each call
 * cancels any running quasar discovery, clears tuyaDeviceCache and installs fresh callbacks on
 * bleScanController, then starts discovery again. Results and failures are reported as analytics
 * events and passed to the JS callback as JSON under the names "peripheralsDiscovered" and
 * "peripheralDiscoveryError".
 */
package com.yandex.iot.quasar.domain.js.handlers

import com.yandex.iot.js.VoidWithCallbacksJsHandler
import com.yandex.iot.quasar.domain.IotQuasarAppDelegate
import com.yandex.iot.report.domain.BleDiscoveryError
import com.yandex.iot.web.domain.WebViewPageStarted
import com.yandex.quasar.ble.BleDiscoveryFailedInfo
import com.yandex.quasar.ble.BleDiscoveryFailedInfoFront
import com.yandex.quasar.ble.peripheral.BleDiscoveredPeripheralInfoFront
import com.yandex.quasar.ble.scan.BleScanController
import com.yandex.iot.js.escape
import kotlinx.coroutines.launch
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement

internal class StartDiscoveryJsHandler(
    val bleScanController: BleScanController,
    val quasarAppDelegate: IotQuasarAppDelegate,
) : VoidWithCallbacksJsHandler {

    override fun handle(params: JsonElement?, callback: (String, JsonElement) -> Unit) {
        // Serializes the whole discovered list to a JSON string, runs it through escape and parses
        // it back into a JsonElement for the callback.
        val onPeripheralsDiscovered = { list: List<BleDiscoveredPeripheralInfoFront> ->
            quasarAppDelegate.eventReporter.report(WebViewPageStarted("ble_discovery_success", null))
            val peripheralInfoList = Json.encodeToJsonElement(
                ListSerializer(BleDiscoveredPeripheralInfoFront.serializer()),
                list,
            ).toString()
            callback.invoke("peripheralsDiscovered", Json.parseToJsonElement(escape(peripheralInfoList)))
        }

        // The failure code is the reason's ordinal plus one, so the first reason constant is sent
        // as 1. The same code goes to both the analytics event and the page.
        val onDiscoveryError = { info: BleDiscoveryFailedInfo ->
            quasarAppDelegate.eventReporter.report(BleDiscoveryError(info.reason.ordinal + 1, info.message))
            val failedInfo = Json.encodeToJsonElement(
                BleDiscoveryFailedInfoFront.serializer(),
                BleDiscoveryFailedInfoFront(info.reason.ordinal + 1, info.message),
            ).toString()
            callback.invoke("peripheralDiscoveryError", Json.parseToJsonElement(escape(failedInfo)))
        }

        val quasarDiscoveryController = bleScanController.quasarDiscoveryController
        // Stop and start are launched as separate coroutines on the controller's own scope, so
        // handle returns without waiting for either.
        quasarDiscoveryController.coroutineScope.launch {
            quasarDiscoveryController.stopDiscovery()
        }
        bleScanController.tuyaDeviceCache = emptyList<Any?>()
        bleScanController.onListChanged = onPeripheralsDiscovered
        // Discovery failures go through bleScanController.onDiscoveryFailed, which receives
        // onDiscoveryError to use.
        val onQuasarDiscoveryFailed = { info: BleDiscoveryFailedInfo ->
            bleScanController.onDiscoveryFailed(info, onDiscoveryError)
        }
        quasarDiscoveryController.coroutineScope.launch {
            quasarDiscoveryController.startDiscovery(onQuasarDiscoveryFailed, false)
        }
    }
}
