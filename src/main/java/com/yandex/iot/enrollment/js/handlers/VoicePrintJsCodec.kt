/*
 * Converts between JSON elements and the values exchanged with the voice print JavaScript
 * handlers. One class covers every case: the integer id chosen at construction selects the decode
 * or encode type, and the companion holds one shared instance per id.
 */
package com.yandex.iot.enrollment.js.handlers

import com.yandex.iot.enrollment.js.UsersWithVoicePrint
import com.yandex.iot.enrollment.js.VoiceprintError
import com.yandex.iot.enrollment.js.VoiceprintResult
import com.yandex.iot.js.JsParser
import com.yandex.iot.js.JsSerializer
import com.yandex.iot.js.jsonCoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.JsonElement

class VoicePrintJsCodec(
        private val id: Int
) : JsSerializer, JsParser {

    /**
     * Decodes the element as a String for every id. JSON that is not a string makes the decoder
     * throw.
     */
    override fun parse(data: JsonElement): Any {
        return when (id) {
            0 -> jsonCoder.decodeFromJsonElement(String.serializer(), data)
            else -> {
                jsonCoder.decodeFromJsonElement(String.serializer(), data)
            }
        }
    }

    /**
     * The runtime type of data must match the id: id 1 expects UsersWithVoicePrint, ids 2, 3, 4
     * and 6 a String, id 5 Unit, and id 8 VoiceprintResult. A mismatched type throws
     * ClassCastException.
     */
    override fun serialize(data: Any): JsonElement {
        return when (id) {
            1 -> jsonCoder.encodeToJsonElement(UsersWithVoicePrint.serializer(), data as UsersWithVoicePrint)
            2, 3, 4, 6 -> jsonCoder.encodeToJsonElement(String.serializer(), data as String)
            5 -> jsonCoder.encodeToJsonElement(Unit.serializer(), data as Unit)
            8 -> jsonCoder.encodeToJsonElement(VoiceprintResult.Companion.serializer() as KSerializer<Any>, data as VoiceprintResult)
            else -> {
                jsonCoder.encodeToJsonElement(VoiceprintError.Companion.serializer() as KSerializer<Any>, data as VoiceprintError)
            }
        }
    }

    companion object {
        val stringParser = VoicePrintJsCodec(0)
        val usersSerializer = VoicePrintJsCodec(1)
        val stringSerializer = VoicePrintJsCodec(2)
        val stringSerializerB = VoicePrintJsCodec(3)
        val stringSerializerC = VoicePrintJsCodec(4)
        val unitSerializer = VoicePrintJsCodec(5)
        val stringSerializerD = VoicePrintJsCodec(6)
        val voiceprintErrorSerializer = VoicePrintJsCodec(7)
        val voiceprintResultSerializer = VoicePrintJsCodec(8)
        val voiceprintErrorSerializerB = VoicePrintJsCodec(9)
    }
}
