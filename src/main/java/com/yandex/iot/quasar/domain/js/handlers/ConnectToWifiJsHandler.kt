package com.yandex.iot.quasar.domain.js.handlers

import com.yandex.iot.common.coroutine.UiCoroutineScope
import org.zaldaren.compound.launchNamed
import com.yandex.iot.common.interfaces.SuspendConsumer
import com.yandex.iot.js.AbstractPromiseJsHandler
import com.yandex.iot.js.JsSerializers
import com.yandex.iot.quasar.domain.ap.StationWifiConnectionIntent
import com.yandex.iot.quasar.domain.js.dto.ConnectToWifiOptions
import com.yandex.quasar.wifi.QuasarWifiManager
import kotlinx.coroutines.launch
import kotlinx.serialization.builtins.serializer

class ConnectToWifiJsHandler(
    private val coroutineScope: UiCoroutineScope,
    private val wifiManager: QuasarWifiManager,
    private val intentConsumer: SuspendConsumer<StationWifiConnectionIntent>,
    jsSerializers: JsSerializers
) : AbstractPromiseJsHandler<ConnectToWifiOptions, Unit>(
    requestDeserializer = ConnectToWifiOptions.serializer(), responseSerializer = Unit.serializer(), mapper = jsSerializers.empty
) {

    override fun mapParseError(exception: Throwable) {}

    /**
     * The two launches are independent, so the promise may resolve before the intent is consumed.
     */
    override fun handle(request: ConnectToWifiOptions, consume: (Result<Unit>) -> Unit) {
        // Publish the connection intent in its own named coroutine
        coroutineScope.launchNamed("Handling ${StationWifiConnectionIntent::class}") {
            intentConsumer.consume(StationWifiConnectionIntent)
        }
        // Success is reported without waiting for the intent coroutine, so an error while
        // consuming the intent never reaches the promise.
        coroutineScope.launch {
            consume(Result.success(Unit))
        }
    }
}
