/*
 * Bridges a JS promise call with ConnectToWifiOptions to a StationWifiConnectionIntent.CONNECT
 * published to intentConsumer, then resolves the promise with Unit. Publishing and resolving run
 * in two separately launched coroutines on the UI scope, with neither waiting for the other.
 */
package com.yandex.iot.quasar.domain.js.handlers

import com.galraro.cookies.concept.`Either$Left`
import com.yandex.iot.common.coroutine.UiCoroutineScope
import org.zaldaren.compound.launchNamed
import com.yandex.iot.common.interfaces.SuspendConsumer
import com.yandex.iot.js.AbstractPromiseJsHandler
import com.yandex.iot.js.Promise
import com.yandex.iot.js.get
import com.yandex.iot.js.JsSerializers
import com.yandex.iot.quasar.domain.ap.StationWifiConnectionIntent
import com.yandex.iot.quasar.domain.js.dto.ConnectToWifiOptions
import com.yandex.quasar.wifi.QuasarWifiManager
import kotlinx.coroutines.launch

class ConnectToWifiJsHandler(
    private val coroutineScope: UiCoroutineScope,
    internal val wifiManager: QuasarWifiManager,
    private val intentConsumer: SuspendConsumer<StationWifiConnectionIntent>,
    jsSerializers: JsSerializers
) : AbstractPromiseJsHandler(
    get<ConnectToWifiOptions>(), get<Unit>(), jsSerializers.empty
) {

    /**
     * Ignores the exception passed to it.
     */
    override fun mapParseError(exception: Throwable) {}

    override fun handle(parsed: Any?, resolve: Promise) {
        // Throws ClassCastException unless parsed is already ConnectToWifiOptions.
        val request = parsed as ConnectToWifiOptions
        // Publish the connection intent in its own named coroutine
        coroutineScope.launchNamed("Handling ${StationWifiConnectionIntent::class}") {
            // Sends CONNECT on every call; nothing from the parsed options goes into the intent.
            intentConsumer.consume(StationWifiConnectionIntent.CONNECT)
        }
        // This launch does not join the one above, so the promise can resolve before consume
        // finishes, and a failing consume does not stop the resolve.
        coroutineScope.launch {
            resolve.complete(`Either$Left`<Any?, Any?>(Unit))
        }
    }
}
