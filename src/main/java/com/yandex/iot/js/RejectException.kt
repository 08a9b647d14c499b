/*
 * Wraps an error message as a serializable value encoded as a JSON object under the key "error".
 */
package com.yandex.iot.js

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

@Serializable
data class RejectException(@SerialName("error") val exceptionData: String) {
    /**
     * Encodes with the shared jsonCoder settings rather than a default Json instance.
     */
    fun encodeToJsonElement(): JsonElement = jsonCoder.encodeToJsonElement(serializer(), this)
}
