/*
 * Chooses how to decode a morda trigger condition from JSON. It reads the object's "type" string
 * and looks it up in a map built from the MordaTriggerConditionSerializerDescriptor entries, each
 * of which pairs a condition name with a serializer provider.
 */
package com.yandex.browser.flexntp.triggers

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.JsonContentPolymorphicSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

internal object MordaTriggerConditionSerializer : JsonContentPolymorphicSerializer<MordaTriggerCondition>(MordaTriggerCondition::class) {
    /**
     * If two names are the same, the last entry wins. The providers run on each lookup, not here.
     */
    private val serializerRegistry = mapOf(
        *MordaTriggerConditionSerializerDescriptor.entries.map {
            it.conditionName to
                it.serializerProvider
        }
            .toTypedArray(),
    )

    override fun selectDeserializer(element: JsonElement): KSerializer<MordaTriggerCondition> {
        // A JSON null gives the string "null", so it fails as an unknown type.
        val type = element.jsonObject["type"]?.jsonPrimitive?.content
            ?: error("Missing required field 'type' in morda trigger condition")

        @Suppress("UNCHECKED_CAST")
        return (
            serializerRegistry[type]?.invoke()
                ?: throw SerializationException(
                    "Unknown morda trigger condition type: '$type'. " +
                        "Available types: ${serializerRegistry.keys}",
                )
            ) as KSerializer<MordaTriggerCondition>
    }
}
