/*
 * Adapts kotlinx.serialization to the JsParser and JsSerializer interfaces, with one codec per DTO
 * type. Each codec holds a parser lambda that turns a JsonElement into T, and a factory that
 * supplies the KSerializer used when writing. The companion builds ready instances that each
 * override just one of the two, so the other side keeps the constructor default. T is inferred
 * from whichever lambda is passed, and the casts bridge the untyped interface methods to it.
 */
package com.yandex.iot.cherry.js.handlers

import com.yandex.iot.cherry.js.dto.onboarding.OnboardingRequest
import com.yandex.iot.cherry.js.dto.onboarding.OnboardingStatus
import com.yandex.iot.cherry.js.dto.ota.cancel.CancelErrorStatus
import com.yandex.iot.cherry.js.dto.ota.check.CheckUpdatesError
import com.yandex.iot.cherry.js.dto.ota.check.OtaInfo
import com.yandex.iot.cherry.js.dto.ota.check.SatelliteDeviceInfo
import com.yandex.iot.cherry.js.dto.ota.start.StartOtaPayload
import com.yandex.iot.cherry.js.dto.ota.start.StartingStatus
import com.yandex.iot.cherry.js.dto.state.ErrorStatus
import com.yandex.iot.cherry.js.dto.state.PushStateDto
import com.yandex.iot.js.JsParser
import com.yandex.iot.js.JsSerializer
import com.yandex.iot.js.coercingJsonCoder
import com.yandex.iot.js.jsonCoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.decodeFromJsonElement
import kotlinx.serialization.serializer

// The Java DTOs are read and written through their Companion serializers: the plugin finds none
// for a Java class at compile time.
// Unless given, parsing reads a StartOtaPayload leniently and serializing writes a StartingStatus.
@Suppress("UNCHECKED_CAST")
class SatelliteOtaJsCodec<T>(
    private val parser: (JsonElement) -> T = { coercingJsonCoder.decodeFromJsonElement(StartOtaPayload.Companion.serializer(), it) as T },
    private val serializer: () -> KSerializer<T> = { StartingStatus.Companion.serializer() as KSerializer<T> }
) : JsParser, JsSerializer {
    // Returns whatever the parser lambda yields, typed Any? to fit JsParser.
    override fun parse(jsonElement: JsonElement): Any? = parser(jsonElement)
    // The cast to T is unchecked because T is erased, and the serializer factory is called anew on
    // every write.
    override fun serialize(dto: Any?): JsonElement = jsonCoder.encodeToJsonElement(serializer.invoke(), dto as T)

    // Instances differ only in the one lambda they override: those that override the parser still
    // write a StartingStatus, and those that override the serializer still read a StartOtaPayload.
    companion object {
        // Decodes with the strict jsonCoder into a list of strings, so T is List<String>.
        val instance0 = SatelliteOtaJsCodec(
            parser = { jsonCoder.decodeFromJsonElement<List<String>>(it) }
        )
        val instance1 = SatelliteOtaJsCodec(
            serializer = { serializer<Unit>() }
        )
        val instance2 = SatelliteOtaJsCodec(
            serializer = { serializer<CancelErrorStatus>() }
        )
        val instance3 = SatelliteOtaJsCodec(
            parser = { jsonCoder.decodeFromJsonElement(SatelliteDeviceInfo.Companion.serializer(), it) }
        )
        val instance4 = SatelliteOtaJsCodec(
            serializer = { OtaInfo.Companion.serializer() }
        )
        val instance5 = SatelliteOtaJsCodec(
            serializer = { serializer<CheckUpdatesError>() }
        )
        val instance6 = SatelliteOtaJsCodec(
            parser = { jsonCoder.decodeFromJsonElement<String>(it) }
        )
        val instance7 = SatelliteOtaJsCodec(
            serializer = { OnboardingStatus.Companion.serializer() }
        )
        // Built the same way as instance7, so both write an OnboardingStatus.
        val instance8 = SatelliteOtaJsCodec(
            serializer = { OnboardingStatus.Companion.serializer() }
        )
        // Reads with the lenient coercingJsonCoder; of the other parser overrides, only instance16
        // does the same.
        val instance9 = SatelliteOtaJsCodec(
            parser = { coercingJsonCoder.decodeFromJsonElement(OnboardingRequest.Companion.serializer(), it) }
        )
        val instance10 = SatelliteOtaJsCodec(
            parser = { jsonCoder.decodeFromJsonElement(PushStateDto.Companion.serializer(), it) }
        )
        val instance11 = SatelliteOtaJsCodec(
            serializer = { serializer<Unit>() }
        )
        val instance12 = SatelliteOtaJsCodec(
            serializer = { serializer<ErrorStatus>() }
        )
        val instance13 = SatelliteOtaJsCodec(
            serializer = { serializer<Unit>() }
        )
        val instance14 = SatelliteOtaJsCodec(
            serializer = { serializer<ErrorStatus>() }
        )
        // instance15, instance16 and instance17 each pass a lambda equal to the default, so all
        // three read and write like a codec built with no arguments.
        val instance15 = SatelliteOtaJsCodec(
            serializer = { StartingStatus.Companion.serializer() }
        )
        val instance16 = SatelliteOtaJsCodec(
            parser = { coercingJsonCoder.decodeFromJsonElement(StartOtaPayload.Companion.serializer(), it) }
        )
        val instance17 = SatelliteOtaJsCodec(
            serializer = { StartingStatus.Companion.serializer() }
        )
    }
}
