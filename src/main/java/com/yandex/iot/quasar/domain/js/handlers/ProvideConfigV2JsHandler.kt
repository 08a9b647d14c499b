/*
 * Sets the station code and the main account's credentials on the controller's current connection,
 * then calls the controller's connect and reports "success" to JS. Unlike the cloud variant, the
 * last step goes through QuasarDiscoveryController rather than the connection.
 */
package com.yandex.iot.quasar.domain.js.handlers

import com.yandex.iot.common.coroutine.UiCoroutineScope
import com.yandex.iot.js.IotJsParsers
import com.yandex.iot.js.VoidWithCallbacksJsHandler
import com.yandex.iot.js.jsonCoder
import com.yandex.iot.quasar.domain.IotQuasarAppDelegate
import com.yandex.iot.quasar.domain.js.dto.ProvideConfigV2Options
import com.yandex.iot.js.JsCallbacks
import com.yandex.quasar.am.AmCodeProvider
import com.yandex.quasar.ble.QuasarDiscoveryController
import kotlinx.coroutines.launch
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.decodeFromJsonElement

class ProvideConfigV2JsHandler(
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
        // Malformed args throw here, before any coroutine is launched.
        val options = jsonCoder.decodeFromJsonElement<ProvideConfigV2Options>(args)

        coroutineScope.launch {
            // This needs an authorized main account and an open connection. If either is null,
            // error() throws IllegalStateException and JS receives no event.
            val user = appDelegate.getMainAccount()?.userProfile
                ?: error("No authorized account")
            val connection =
                quasarDiscoveryController.getConnection()
                    ?: error("No connection")

            connection.setStation(amCodeProvider.provide())
            // The uid is sent as its string form, and the IoT iid is taken from the account's IoT
            // credentials.
            connection.setUser(
                accessToken = user.oauthToken,
                accountID = user.uid.toString(),
                iotIid = user.iotCredentials.iid,
            )
            quasarDiscoveryController.connect()
            // This is reached only after setStation, setUser and connect have all returned without
            // throwing.
            callback.invoke("success", JsonNull)
        }
    }
}
