/*
 * Converts JS bridge arguments and results between JSON elements and the handlers' types through
 * one class whose integer id picks a branch in parse and in serialize. Each companion constant is
 * a shared instance holding no state but its id, and its declared type exposes only one of the two
 * methods. A handler passes one constant as its parser and others as result or error serializers.
 * Values with nested structure are serialized through an escaping round trip, while simple values
 * are encoded directly.
 */
package com.yandex.iot.quasar.domain.js.handlers

import com.yandex.iot.js.JsParser
import com.yandex.iot.js.JsSerializer
import com.yandex.iot.js.jsonCoder
import com.yandex.iot.quasar.domain.js.dto.ApConnectionOptions
import com.yandex.iot.quasar.domain.js.dto.ApDeviceInfo
import com.yandex.iot.quasar.domain.js.dto.ApDevicePause
import com.yandex.iot.quasar.domain.js.dto.ApWifiSsid
import com.yandex.iot.quasar.domain.js.dto.AuthOnlyPairingSoundOptions
import com.yandex.iot.quasar.domain.js.dto.ConnectToWifiOptions
import com.yandex.iot.quasar.domain.js.dto.IntroductionSoundOptions
import com.yandex.iot.quasar.domain.js.dto.PairingSoundOptions
import com.yandex.iot.quasar.domain.js.dto.QuasarError
import com.yandex.iot.quasar.domain.js.dto.SsidResult
import com.yandex.quasar.ble.BleStatusInfo
import com.yandex.quasar.ble.connection.wifi.BleWiFiListResult
import com.yandex.iot.js.escape
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.serializer

/**
 * Shared JSON parser and serializer for the JS handlers; [classId] selects the type that is handled.
 */
class JsCodec(val classId: Int) : JsParser, JsSerializer {
    /**
     * Ids 0 through 24 are each used once, giving twelve parsers and thirteen serializers; an id
     * without a branch falls to that method's else case.
     */
    companion object {
        val BOOLEAN_PARSER: JsParser = JsCodec(0)
        val GET_SET_PARSER: JsParser = JsCodec(1)
        val OPERATION_RESULT_SERIALIZER: JsSerializer = JsCodec(2)
        val SET_WIFI_PARSER: JsParser = JsCodec(3)
        val BLE_WIFI_OPERATION_RESULT_SERIALIZER: JsSerializer = JsCodec(4)
        val START_PAIRING_PARSER: JsParser = JsCodec(5)
        val START_PAIRING_RESULT_SERIALIZER: JsSerializer = JsCodec(6)
        val GET_LIST_PARSER: JsParser = JsCodec(7)
        val LEFT_BLE_RESULT_SERIALIZER: JsSerializer = JsCodec(8)
        val GET_WITH_DEVICE_ID_PARSER: JsParser = JsCodec(9)
        val LIST_RESULT_SERIALIZER: JsSerializer = JsCodec(10)
        val STRING_RESULT_SERIALIZER: JsSerializer = JsCodec(11)
        val GET_DEVICE_ID_PARSER: JsParser = JsCodec(12)
        val BLE_WIFI_LIST_RESULT_SERIALIZER: JsSerializer = JsCodec(13)
        val BLE_STATUS_RESULT_SERIALIZER: JsSerializer = JsCodec(14)
        val SSID_RESULT_SERIALIZER: JsSerializer = JsCodec(15)
        val QUASAR_ERROR_RESULT_SERIALIZER: JsSerializer = JsCodec(16)
        val X_TOKEN_CODE_RESULT_SERIALIZER: JsSerializer = JsCodec(17)
        val X_TOKEN_CODE_V2_PARSER: JsParser = JsCodec(18)
        val X_TOKEN_CODE_V2_RESULT_SERIALIZER: JsSerializer = JsCodec(19)
        val AP_DEVICE_PAUSE_PARSER: JsParser = JsCodec(20)
        val AUTH_ONLY_PAIRING_SOUND_OPTIONS_PARSER: JsParser = JsCodec(21)
        val INTRODUCTION_SOUND_OPTIONS_PARSER: JsParser = JsCodec(22)
        /**
         * Id 23 has no parse branch of its own; it reaches the else case that decodes
         * PairingSoundOptions.
         */
        val PAIRING_SOUND_OPTIONS_PARSER: JsParser = JsCodec(23)
        val BLE_STATUS_INFO_SERIALIZER: JsSerializer = JsCodec(24)
    }

    /**
     * Returns the decoded value as Any?, which handlers cast back to the expected type; an element
     * of the wrong shape makes the decode throw.
     */
    override fun parse(jsString: JsonElement): Any? {
        return when (classId) {
            1 -> jsonCoder.decodeFromJsonElement(
                ApConnectionOptions.serializer(),
                jsString
            )

            // Id 3 decodes the same options type as id 1.
            3 -> jsonCoder.decodeFromJsonElement(
                ApConnectionOptions.serializer(),
                jsString
            )

            5 -> jsonCoder.decodeFromJsonElement(ConnectToWifiOptions.serializer(), jsString)
            // Ids 7, 9, 12 and 18 all decode a bare JSON string.
            7 -> jsonCoder.decodeFromJsonElement(String.serializer(), jsString)
            9 -> jsonCoder.decodeFromJsonElement(String.serializer(), jsString)
            12 -> jsonCoder.decodeFromJsonElement(String.serializer(), jsString)
            18 -> jsonCoder.decodeFromJsonElement(String.serializer(), jsString)
            20 -> jsonCoder.decodeFromJsonElement(ApDevicePause.serializer(), jsString)
            21 -> jsonCoder.decodeFromJsonElement(AuthOnlyPairingSoundOptions.serializer(), jsString)
            22 -> jsonCoder.decodeFromJsonElement(IntroductionSoundOptions.serializer(), jsString)

            0 -> jsonCoder.decodeFromJsonElement(Boolean.serializer(), jsString)
            else -> jsonCoder.decodeFromJsonElement(PairingSoundOptions.serializer(), jsString)
        }
    }

    /**
     * Each data cast throws ClassCastException when a value of another type arrives, so a
     * serializer instance accepts only its own type.
     */
    @Suppress("UNCHECKED_CAST")
    override fun serialize(data: Any?): JsonElement {
        // Escaped results are written to text, escaped and parsed back into a JSON element.
        return when (classId) {
            // Ids 2, 4 and 6 all write a plain JSON boolean.
            4 -> jsonCoder.encodeToJsonElement(Boolean.serializer(), data as Boolean)

            // Example: a list of two ApWifiSsid becomes JSON array text and is escaped. It is then
            // read back with the default Json instance rather than jsonCoder, so the escaped text
            // must still be valid JSON or parsing throws.
            10,
            -> jsonCoder.encodeToJsonElement(
                ListSerializer(ApWifiSsid.serializer()),
                data as List<ApWifiSsid>
            ).toString().escape().let { Json.parseToJsonElement(it) }

            2 -> jsonCoder.encodeToJsonElement(Boolean.serializer(), data as Boolean)
            6 -> jsonCoder.encodeToJsonElement(Boolean.serializer(), data as Boolean)
            13 -> jsonCoder.encodeToJsonElement(
                BleWiFiListResult.serializer(),
                data as BleWiFiListResult
            ).toString().escape().let { Json.parseToJsonElement(it) }

            // Ids 11, 17 and 19 write a bare string with no escaping.
            11 -> jsonCoder.encodeToJsonElement(String.serializer(), data as String)
            15 -> jsonCoder.encodeToJsonElement(SsidResult.Companion.serializer(), data as SsidResult)
            // The error value is encoded through the reified serializer lookup, unlike the other
            // branches, which name a serializer directly.
            16 -> jsonCoder.encodeToJsonElement(serializer<QuasarError>(), data as QuasarError)
            17 -> jsonCoder.encodeToJsonElement(String.serializer(), data as String)
            19 -> jsonCoder.encodeToJsonElement(String.serializer(), data as String)
            8 -> jsonCoder.encodeToJsonElement(
                ApDeviceInfo.serializer(),
                data as ApDeviceInfo
            ).toString().escape().let { Json.parseToJsonElement(it) }

            // Same escaping round trip as ids 8, 10 and 13; the else case below repeats it for id
            // 24, so ids 14 and 24 give identical output.
            14 -> jsonCoder.encodeToJsonElement(
                BleStatusInfo.Companion.serializer(),
                data as BleStatusInfo
            ).toString().escape().let { Json.parseToJsonElement(it) }

            else -> jsonCoder.encodeToJsonElement(BleStatusInfo.Companion.serializer(), data as BleStatusInfo).toString().escape()
                .let { Json.parseToJsonElement(it) }
        }
    }
}
