/*
 * Decodes MultimodalType JSON by reading the object's "type" string and handing the whole object
 * to the matching subtype serializer.
 */
package com.yandex.smartcamera.search2.data

import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.JsonContentPolymorphicSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

public object MultimodalTypeSerializer : JsonContentPolymorphicSerializer<MultimodalType>(
    MultimodalType::class
) {
    override fun selectDeserializer(element: JsonElement): KSerializer<out MultimodalType> {
        // A missing "type" key yields null and reaches the else branch, while an element that is
        // not a JSON object throws from jsonObject.
        val typeName = element.jsonObject["type"]?.jsonPrimitive?.content
        // Matching is exact and case-sensitive, and any other value, null included, throws
        // IllegalStateException via error.
        return when (typeName) {
            "instruct" -> MultimodalType.Instruct.serializer()
            "generative" -> MultimodalType.Generative.serializer()
            "navigation" -> MultimodalType.Navigation.serializer()
            else -> error("No serializer found for type $typeName")
        }
    }
}
