package com.yandex.iot.quasar.domain.js.handlers

import com.yandex.iot.common.coroutine.UiCoroutineScope
import com.yandex.iot.js.JsParsers
import com.yandex.iot.js.VoidWithCallbacksJsHandler
import com.yandex.iot.js.jsonCoder
import com.yandex.iot.quasar.domain.IotQuasarAppDelegate
import com.yandex.iot.quasar.domain.js.dto.ProvideConfigOptions
import com.yandex.iot.js.JsCallbacks
import com.yandex.quasar.am.AmCodeProvider
import com.yandex.quasar.ble.QuasarDiscoveryController
import kotlinx.coroutines.launch
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.decodeFromJsonElement

/**
 * Sends the station code and account credentials to the connection, then connects through the
 * discovery controller, not through the connection object.
 */
class ProvideConfigJsHandler(
    @JvmField val coroutineScope: UiCoroutineScope,
    @JvmField val quasarDiscoveryController: QuasarDiscoveryController,
    @JvmField val appDelegate: IotQuasarAppDelegate,
    @JvmField val amCodeProvider: AmCodeProvider,
    parsers: JsParsers,
) : VoidWithCallbacksJsHandler {

    override fun handle(
        args: JsonElement,
        callback: JsCallbacks,
    ) {
        // Decoded before launch, so a malformed payload throws from handle itself and nothing is
        // launched.
        val options = jsonCoder.decodeFromJsonElement<ProvideConfigOptions>(args)

        // error() on a missing account or connection ends the coroutine, leaving the callback
        // uncalled.
        coroutineScope.launch {
            val user = appDelegate.getMainAccount()?.userProfile
                ?: error("No authorized account")
            val connection =
                quasarDiscoveryController.getConnection()
                    ?: error("No connection")

            connection.setStation(amCodeProvider.provide())
            connection.setUser(
                accessToken = user.oauthToken,
                accountID = user.uid.toString(),
                iotIid = user.iotCredentials.iid,
            )
            // connect is called only after station and user are set. "success" follows once it
            // returns.
            quasarDiscoveryController.connect()
            callback.invoke("success", JsonNull)
        }
    }
}
