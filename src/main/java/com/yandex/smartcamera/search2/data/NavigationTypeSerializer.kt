/*
 * Turns a JSON object into the matching navigation type by reading its "type" field before
 * decoding, so Mode and Promo share one polymorphic entry point.
 */
package com.yandex.smartcamera.search2.data

import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.JsonContentPolymorphicSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

object NavigationTypeSerializer :
    JsonContentPolymorphicSerializer<MultimodalType.Navigation.NavigationType>(MultimodalType.Navigation.NavigationType::class) {

    override fun selectDeserializer(element: JsonElement): KSerializer<out MultimodalType.Navigation.NavigationType> {
        // A missing "type" key gives null, which, like any value other than exactly "mode" or
        // "promo", throws IllegalStateException with that value in the message.
        return when (val type = element.jsonObject["type"]?.jsonPrimitive?.content) {
            "mode" -> MultimodalType.Navigation.NavigationType.Mode.serializer()
            "promo" -> MultimodalType.Navigation.NavigationType.Promo.serializer()
            else -> error("No serializer found for type $type")
        }
    }
}
