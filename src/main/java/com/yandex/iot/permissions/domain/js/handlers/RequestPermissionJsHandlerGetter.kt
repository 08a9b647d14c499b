/*
 * Converts JSON to and from permission DTOs: the parser decodes a permission type, and each
 * serializer encodes its DTO, escapes the encoded text and parses it back into a JSON element.
 */
package com.yandex.iot.permissions.domain.js.handlers

import com.yandex.iot.js.JsParser
import com.yandex.iot.js.JsSerializer
import com.yandex.iot.js.jsonCoder
import com.yandex.iot.permissions.domain.dto.PermissionType
import com.yandex.iot.permissions.domain.js.dto.PermissionStatus
import com.yandex.iot.permissions.domain.js.dto.RejectError
import com.yandex.iot.js.escape
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement

internal object PermissionTypeParser : JsParser {

    /**
     * Input that doesn't match PermissionType makes decodeFromJsonElement throw.
     */
    override fun parse(json: JsonElement): Any? = jsonCoder.decodeFromJsonElement(PermissionType.Companion.serializer(), json)

}

internal object PermissionStatusSerializer : JsSerializer {

    /**
     * The cast throws on null or on any value that isn't a PermissionStatus.
     */
    override fun serialize(response: Any?): JsonElement =
        Json.parseToJsonElement(jsonCoder.encodeToJsonElement(PermissionStatus.Companion.serializer(), response as PermissionStatus).toString().escape())

}

internal object RejectErrorSerializer : JsSerializer {

    /**
     * The same cast rule applies here, for RejectError.
     */
    override fun serialize(response: Any?): JsonElement =
        Json.parseToJsonElement(jsonCoder.encodeToJsonElement(RejectError.Companion.serializer(), response as RejectError).toString().escape())

}
