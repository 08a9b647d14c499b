/*
 * Turns each SatelliteMusicState emitted by a flow into a JS callback. The state is encoded with
 * jsonCoder, passed through escape as text, parsed back into a JsonElement and sent through
 * callbackSender under one fixed callback name.
 */
package com.yandex.iot.music.js.handlers

import com.yandex.iot.js.jsonCoder
import com.yandex.iot.music.js.SatelliteMusicState
import com.yandex.iot.js.escape
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement

class ObserveMusicStateCollector(
    private val callbackSender: (String, JsonElement) -> Unit
) : FlowCollector<SatelliteMusicState> {

    override suspend fun emit(value: SatelliteMusicState) {
        // The encoded state is escaped before being handed to the JS side
        val element = Json.parseToJsonElement(
            escape(jsonCoder.encodeToJsonElement(SatelliteMusicState.serializer(), value).toString())
        )
        callbackSender.invoke(OBSERVE_MUSIC_STATE_CALLBACK, element)
    }

    private companion object {
        private const val OBSERVE_MUSIC_STATE_CALLBACK = "observeMusicStateCallback"
    }

}
