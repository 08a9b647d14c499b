package com.yandex.iot.quasar.domain.js.handlers

import com.yandex.iot.common.coroutine.UiCoroutineScope
import com.yandex.iot.js.IotJsParsers
import com.yandex.iot.js.VoidWithCallbacksJsHandler
import com.yandex.iot.js.jsonCoder
import com.yandex.iot.quasar.domain.IotQuasarAppDelegate
import com.yandex.iot.js.JsCallbacks
import com.yandex.quasar.am.AmCodeProvider
import com.yandex.quasar.ble.QuasarDiscoveryController
import kotlinx.coroutines.launch
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.builtins.serializer

/**
 * Provides the device named by args with an auth-only configuration: no Wi-Fi network, only the
 * account's code.
 */
class ProvideAuthOnlyConfigJsHandler(
    @JvmField val coroutineScope: UiCoroutineScope,
    @JvmField val quasarDiscoveryController: QuasarDiscoveryController,
    @JvmField val appDelegate: IotQuasarAppDelegate,
    @JvmField val amCodeProvider: AmCodeProvider,
    parsers: IotJsParsers,
) : VoidWithCallbacksJsHandler {
    override fun handle(
        args: JsonElement,
        callback: JsCallbacks,
    ) {
        // args must be a JSON string, the device id. The auth-only config passes null ssid and
        // password, true for the third flag and "none" for the encryption; status updates reach JS
        // as "setupStatus" events.
        val id = jsonCoder.decodeFromJsonElement(String.serializer(), args)
        coroutineScope.launch {
            quasarDiscoveryController.provideConfig(
                id, null, null, true, "none", appDelegate, amCodeProvider, ProvideConfigHandleStatusLambda(callback),
            )
        }
    }
}
