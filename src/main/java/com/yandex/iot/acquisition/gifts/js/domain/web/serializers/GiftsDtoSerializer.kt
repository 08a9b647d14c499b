/*
 * Reshapes incoming JSON before a wrapped deserializer reads it, and the integer kind picks one of
 * three rewrites. Kind 0 turns anything but an array into an empty array. Kind 1 nests
 * non-top-level fields under "userInfo". Any other kind unwraps a single-key object into its body
 * plus a "type" field. Serialization output is not changed.
 */
package com.yandex.iot.acquisition.gifts.js.domain.web.serializers

import com.galraro.cookies.filterNotNullValues
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.JsonTransformingSerializer
import kotlinx.serialization.json.jsonObject
import ru.talnetro.certificatetransparency.internal.loglist.model.v2.State

/**
 * Json transformations applied before deserialization; [kind] selects which one is used.
 */
@Suppress("UNCHECKED_CAST")
class GiftsDtoSerializer(serializer: KSerializer<*>, val kind: Int) :
    JsonTransformingSerializer<Any>(serializer as KSerializer<Any>) {

    /**
     * Kind 2 falls to the else branch, so this default applies the type-unwrapping rewrite before
     * State is decoded.
     */
    constructor() : this(State.serializer(), 2)

    override fun transformDeserialize(element: JsonElement): JsonElement =
        when (kind) {
            // Anything but an array is read as an empty array
            0 -> if (element is JsonArray) element else JsonArray(emptyList())
            // Moves every field except the top level ones into "userInfo"
            1 -> {
                // jsonObject throws IllegalArgumentException when the element is not an object.
                val element = element.jsonObject
                val topLevelKeys = listOf("status", "x_token", "access_token")
                // Keys absent from the input are dropped, but an explicit JSON null is a JsonNull
                // element and is kept; e.g. {"status":"ok","name":"a"} becomes
                // {"status":"ok","userInfo":{"name":"a"}}.
                val topLevelElements = topLevelKeys.associateWith { element[it] }.filterNotNullValues()
                    .toMutableMap()
                // Fields are excluded by comparing values, not keys, so any field whose value
                // equals a kept top-level value is left out of userInfo as well.
                val userFields = element
                    .filter { !topLevelElements.values.contains(it.value) }
                topLevelElements["userInfo"] = JsonObject(userFields)
                JsonObject(topLevelElements)
            }
            // Turns {"<type>": {...}} into {..., "type": "<type>"}
            else -> when (element) {
                is JsonObject -> {
                    // Only the first key is used; an empty object makes first() throw
                    // NoSuchElementException.
                    val type = element.keys.first()
                    // A wrapper value that is not an object makes this cast throw
                    // ClassCastException.
                    val element = element[type] as JsonObject
                    // For {"card":{"id":1}} the result is {"id":1,"type":"card"}; an existing
                    // "type" inside the body is replaced.
                    val elementWithType =
                        element + Pair("type", JsonPrimitive(type))
                    JsonObject(elementWithType)
                }
                else -> element
            }
        }
}
