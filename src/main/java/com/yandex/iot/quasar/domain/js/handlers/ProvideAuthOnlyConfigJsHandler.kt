package com.yandex.iot.quasar.domain.js.handlers

import com.yandex.iot.common.coroutine.UiCoroutineScope
import com.yandex.iot.js.JsParsers
import com.yandex.iot.js.VoidWithCallbacksJsHandler
import com.yandex.iot.quasar.domain.IotQuasarAppDelegate
import com.yandex.iot.js.JsCallbacks
import com.yandex.quasar.am.AmCodeProvider
import com.yandex.quasar.ble.QuasarDiscoveryController
import kotlinx.coroutines.launch
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull

/**
 * Sends the station code and the main account's credentials to the current connection. No connect
 * step follows, and args are not read.
 */
class ProvideAuthOnlyConfigJsHandler(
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
        // A missing account or connection throws through error(), which ends the coroutine before
        // the callback, so JS gets no "success".
        coroutineScope.launch {
            val user = appDelegate.getMainAccount()?.userProfile
                ?: error("No authorized account")
            val connection =
                quasarDiscoveryController.getConnection()
                    ?: error("No connection")

            connection.setStation(amCodeProvider.provide())
            // accountID is the uid's toString() form. The token and iid are passed as they are.
            connection.setUser(
                accessToken = user.oauthToken,
                accountID = user.uid.toString(),
                iotIid = user.iotCredentials.iid,
            )
            callback.invoke("success", JsonNull)
        }
    }
}
