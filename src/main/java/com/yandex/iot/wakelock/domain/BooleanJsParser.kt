/*
 * Decodes a JSON element passed from JS into a Boolean via jsonCoder; a non-boolean element makes
 * decoding throw.
 */
package com.yandex.iot.wakelock.domain

import com.yandex.iot.js.JsParser
import com.yandex.iot.js.jsonCoder
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.JsonElement

object BooleanJsParser : JsParser {

    override fun parse(element: JsonElement): Any {
        return jsonCoder.decodeFromJsonElement(Boolean.serializer(), element)
    }
}
