/*
 * Decodes a polymorphic morda trigger by sending it to the serializer that
 * MordaTriggerSerializerDescriptor registers under the name in its JSON "type" field.
 */
package com.yandex.browser.flexntp.triggers

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.JsonContentPolymorphicSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

internal object MordaTriggerSerializer : JsonContentPolymorphicSerializer<MordaTrigger>(MordaTrigger::class) {
    private val serializerRegistry = mapOf(
        *MordaTriggerSerializerDescriptor.entries.map {
            it.triggerName to
                it.serializerProvider
        }
            .toTypedArray(),
    )

    /**
     * A missing "type" throws IllegalStateException through error. A type that is not registered
     * throws SerializationException, which lists the registered names.
     */
    override fun selectDeserializer(element: JsonElement): KSerializer<MordaTrigger> {
        val type = element.jsonObject["type"]?.jsonPrimitive?.content
            ?: error("Missing required field 'type' in morda trigger")

        // The cast is erased at runtime, so it never fails here.
        @Suppress("UNCHECKED_CAST")
        return (
            serializerRegistry[type]?.invoke()
                ?: throw SerializationException(
                    "Unknown morda trigger type: '$type'. " +
                        "Available types: ${serializerRegistry.keys}",
                )
            ) as KSerializer<MordaTrigger>
    }
}
