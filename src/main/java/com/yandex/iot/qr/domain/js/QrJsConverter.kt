/*
 * Converts JSON elements from JS calls into Kotlin values and Kotlin results back into JSON, with
 * each instance's behaviour fixed by the integer id it was built with. Handlers take shared
 * instances from the companion as their parser, result serializer and error serializer, so each id
 * must match a branch in parse or serialize. Parsing yields a String for id 0 and a QrV3JsData for
 * any other id.
 */
package com.yandex.iot.qr.domain.js

import com.yandex.iot.js.JsParser
import com.yandex.iot.js.JsSerializer
import com.yandex.iot.js.jsonCoder
import com.yandex.iot.qr.domain.js.dto.QrError
import com.yandex.iot.qr.domain.js.dto.QrResponse
import com.yandex.iot.qr.domain.js.dto.QrV3Error
import com.yandex.iot.qr.domain.js.dto.QrV3JsData
import com.yandex.iot.qr.domain.js.dto.QrV3Response
import com.yandex.iot.js.escape
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement

/**
 * Парсеры и сериализаторы для JS-обработчиков QR; конкретное поведение выбирается по [classId].
 */
internal class QrJsConverter(private val classId: Int) : JsSerializer, JsParser {
    /**
     * Each constant's id selects a branch below. For example, qrErrorRawSerializer (3) returns the
     * encoded QrError element as is, while qrErrorJsonSerializer (2) first turns it into text,
     * passes it through escape and parses it again.
     */
    companion object {
        val stringParser = QrJsConverter(0)
        val qrResponseSerializer = QrJsConverter(1)
        val qrErrorJsonSerializer = QrJsConverter(2)
        val qrErrorRawSerializer = QrJsConverter(3)
        val qrResponseJsonSerializer = QrJsConverter(4)

        val qrV3DataParser = QrJsConverter(5)
        val qrV3ResponseSerializer = QrJsConverter(6)
        val qrV3ErrorSerializer = QrJsConverter(7)
    }

    override fun parse(element: JsonElement): Any? {
        return when (classId) {
            0 -> jsonCoder.decodeFromJsonElement(String.serializer(), element)
            else -> jsonCoder.decodeFromJsonElement(QrV3JsData.serializer(), element)
        }
    }

    /**
     * Every branch casts result to the type it expects, so any other type throws
     * ClassCastException. Any id not listed, including 7, falls to the QrV3Error branch. Except
     * for id 3, the returned element is whatever the escaped text parses to under the default
     * Json.
     */
    override fun serialize(result: Any?): JsonElement {
        return when (classId) {
            1 -> Json.parseToJsonElement(jsonCoder.encodeToJsonElement(QrResponse.serializer(), result as QrResponse).toString().escape())
            2 -> Json.parseToJsonElement(jsonCoder.encodeToJsonElement(QrError.Companion.serializer(), result as QrError).toString().escape())
            3 -> jsonCoder.encodeToJsonElement(QrError.Companion.serializer(), result as QrError)
            4 -> Json.parseToJsonElement(jsonCoder.encodeToJsonElement(QrResponse.serializer(), result as QrResponse).toString().escape())
            6 -> Json.parseToJsonElement(jsonCoder.encodeToJsonElement(QrV3Response.serializer(), result as QrV3Response).toString().escape())
            else -> Json.parseToJsonElement(jsonCoder.encodeToJsonElement(QrV3Error.Companion.serializer(), result as QrV3Error).toString().escape())
        }
    }
}
