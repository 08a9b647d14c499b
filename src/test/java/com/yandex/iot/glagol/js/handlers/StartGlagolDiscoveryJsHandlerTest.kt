package com.yandex.iot.glagol.js.handlers

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import org.junit.Assert.assertEquals
import org.junit.Test

class StartGlagolDiscoveryJsHandlerTest {

    @Test
    fun aDiscoveryStartFromThePageIsAnsweredWithAnErrorInTheWireNames() {
        var callbackName: String? = null
        var sent: JsonElement? = null
        StartGlagolDiscoveryJsHandler(null).handle(JsonNull) { name, element -> callbackName = name; sent = element }

        assertEquals("observeGlagolDiscoveryCallback", callbackName)
        assertEquals(Json.parseToJsonElement("""{"discoveryStatus":"error","error":"unknown"}"""), sent)
    }
}
