package com.yandex.iot.js

import com.yandex.feedsdk.`FeedSdkDependencies$$ExternalSyntheticLambda0`
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.decodeFromJsonElement
import kotlinx.serialization.json.encodeToJsonElement

/**
 * The parsers that the iot JavaScript handlers share: [unitParser] takes a call without arguments
 * as Unit; [dto] decodes an argument object and [aggregate] encodes a result, both through
 * [jsonCoder].
 */
class IotJsParsers(kind: Int) {
    @JvmField
    val unitParser: JsParser = `FeedSdkDependencies$$ExternalSyntheticLambda0`(24)

    inline fun <reified T> dto(element: JsonElement): T = jsonCoder.decodeFromJsonElement(element)

    inline fun <reified T> aggregate(value: T): JsonElement = jsonCoder.encodeToJsonElement(value)
}
