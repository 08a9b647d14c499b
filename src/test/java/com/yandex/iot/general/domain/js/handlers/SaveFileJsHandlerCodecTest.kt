package com.yandex.iot.general.domain.js.handlers

import com.yandex.iot.general.domain.js.dto.JsFile
import com.yandex.iot.general.domain.js.dto.LocationError
import com.yandex.iot.general.domain.js.dto.LocationErrorValue
import com.yandex.iot.general.domain.js.dto.LocationInfo
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Test

class SaveFileJsHandlerCodecTest {

    @Test
    fun aFileFromThePageIsReadAndTheSaveIsAnsweredWithALinkOrAnError() {
        assertEquals(JsFile("a.pdf", "application/pdf", "JVBERi0="), SaveFileJsHandlerCodec.instanceJsFile.parse(
            Json.parseToJsonElement("""{"name":"a.pdf","mimeType":"application/pdf","base64":"JVBERi0=","extra":1}""")))
        assertEquals(JsonPrimitive("""{"link":"content://files/a.pdf"}"""),
            SaveFileJsHandlerCodec.instanceSaveFileResponseSuccess.serialize(SaveFileResponse.Success("content://files/a.pdf")))
        assertEquals(JsonPrimitive("""{"error":"no \"space\""}"""),
            SaveFileJsHandlerCodec.instanceSaveFileResponseFailure.serialize(SaveFileResponse.Failure("no \"space\"")))
    }

    @Test
    fun theLocationOrWhyThereIsNoneReachesThePageInItsWireNames() {
        assertEquals(JsonPrimitive("""{"latitude":55.75,"longitude":37.62,"accuracy":12.5,"isMock":false}"""),
            SaveFileJsHandlerCodec.instanceLocationInfo.serialize(LocationInfo(55.75, 37.62, 12.5f, false)))
        assertEquals(JsonPrimitive("""{"error":"unavailable"}"""),
            SaveFileJsHandlerCodec.instanceLocationError.serialize(LocationError(LocationErrorValue.UNAVAILABLE)))
    }
}
