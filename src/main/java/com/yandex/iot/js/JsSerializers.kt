package com.yandex.iot.js

import kotlinx.serialization.json.JsonObject

/**
 * The serializers that the iot JavaScript handlers share; [empty] answers any value with an empty
 * JSON object.
 */
class JsSerializers(kind: Int) {
    @JvmField
    val empty: JsSerializer = JsSerializer { JsonObject(emptyMap()) }
}
