/*
 * Wraps JsCallbacks as a two-argument function, so provideConfig can report each status together
 * with its optional JSON text.
 */
package com.yandex.iot.quasar.domain.js.handlers

import com.yandex.iot.js.JsCallbacks
import com.yandex.quasar.ble.connection.config.BleConfigurationStatus
import com.yandex.iot.js.escape
import kotlinx.serialization.json.Json

/** Forwards configuration status updates to JS as "setupStatus" events. */
class ProvideConfigHandleStatusLambda(
    @JvmField val lambda: JsCallbacks,
) : Function2<BleConfigurationStatus, String?, Unit> {
    override fun invoke(
        status: BleConfigurationStatus,
        jsonString: String?,
    ) {
        // The escaped text must parse as JSON. Otherwise parseToJsonElement throws and no event is
        // sent.
        val element = Json.parseToJsonElement(status.jsonString(jsonString).escape())
        lambda.invoke("setupStatus", element)
    }

}
