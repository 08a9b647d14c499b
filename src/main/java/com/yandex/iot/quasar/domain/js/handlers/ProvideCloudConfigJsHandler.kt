/*
 * Hands the main account's credentials to the current device connection and asks that connection
 * to connect to the cloud. Once every step has returned, it reports "success" to JS.
 */
package com.yandex.iot.quasar.domain.js.handlers

import com.yandex.iot.common.coroutine.UiCoroutineScope
import com.yandex.iot.js.IotJsParsers
import com.yandex.iot.js.VoidWithCallbacksJsHandler
import com.yandex.iot.js.jsonCoder
import com.yandex.iot.quasar.domain.IotQuasarAppDelegate
import com.yandex.iot.quasar.domain.js.dto.ProvideCloudConfigOptions
import com.yandex.iot.js.JsCallbacks
import com.yandex.quasar.am.AmCodeProvider
import com.yandex.quasar.ble.QuasarDiscoveryController
import kotlinx.coroutines.launch
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.decodeFromJsonElement

class ProvideCloudConfigJsHandler(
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
        // Decoding runs before the coroutine starts, so malformed args throw inside handle itself.
        val options = jsonCoder.decodeFromJsonElement<ProvideCloudConfigOptions>(args)

        coroutineScope.launch {
            // If either value is missing, error() throws IllegalStateException and the coroutine
            // ends before the callback is invoked.
            val user = appDelegate.getMainAccount()?.userProfile
                ?: error("No authorized account")
            val connection =
                quasarDiscoveryController.getConnection()
                    ?: error("No connection")

            // The order is the station code, then the user, then connectToCloud. The "success"
            // event is sent only after all three calls return.
            connection.setStation(amCodeProvider.provide())
            // The uid is sent in its string form, and the iid comes from the account's IoT
            // credentials.
            connection.setUser(
                accessToken = user.oauthToken,
                accountID = user.uid.toString(),
                iotIid = user.iotCredentials.iid,
            )
            connection.connectToCloud()
            callback.invoke("success", JsonNull)
        }
    }
}
