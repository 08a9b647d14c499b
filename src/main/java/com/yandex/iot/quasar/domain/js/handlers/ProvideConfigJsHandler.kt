package com.yandex.iot.quasar.domain.js.handlers

import com.yandex.iot.common.coroutine.UiCoroutineScope
import com.yandex.iot.js.IotJsParsers
import com.yandex.iot.js.VoidWithCallbacksJsHandler
import com.yandex.iot.js.jsonCoder
import com.yandex.iot.quasar.domain.IotQuasarAppDelegate
import com.yandex.iot.quasar.domain.js.dto.ProvideConfigOptions
import com.yandex.iot.js.JsCallbacks
import com.yandex.quasar.am.AmCodeProvider
import com.yandex.quasar.ble.QuasarDiscoveryController
import kotlinx.coroutines.launch
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.decodeFromJsonElement

/**
 * Provides the device named in the options with the Wi-Fi network and the account's code.
 */
class ProvideConfigJsHandler(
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
        // Decoded before launch, so a malformed payload throws from handle itself and nothing is
        // launched.
        val options = jsonCoder.decodeFromJsonElement<ProvideConfigOptions>(args)

        // The third flag takes hidden and the encryption takes wifiType; status updates reach JS
        // as "setupStatus" events.
        coroutineScope.launch {
            quasarDiscoveryController.provideConfig(
                options.id, options.ssid, options.password, options.hidden, options.wifiType,
                appDelegate, amCodeProvider, ProvideConfigHandleStatusLambda(callback),
            )
        }
    }
}
