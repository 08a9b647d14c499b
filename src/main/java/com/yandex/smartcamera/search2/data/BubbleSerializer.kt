/*
 * Chooses the concrete BubbleDto subclass for each JSON object from its "type" field, so a list of
 * mixed bubbles decodes into the matching subtypes.
 */
package com.yandex.smartcamera.search2.data

import com.yandex.smartcamera.search2.data.BubbleDto.DivBubbleDto
import com.yandex.smartcamera.search2.data.BubbleDto.EntityBubbleDto
import com.yandex.smartcamera.search2.data.BubbleDto.MarketBubbleDto
import com.yandex.smartcamera.search2.data.BubbleDto.TagBubbleDto
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.JsonContentPolymorphicSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

object BubbleSerializer : JsonContentPolymorphicSerializer<BubbleDto>(BubbleDto::class) {

    override fun selectDeserializer(element: JsonElement): KSerializer<out BubbleDto> {
        // A missing "type" gives null, which falls through to the error branch; jsonObject itself
        // throws if the element is not a JSON object.
        val type = element.jsonObject["type"]?.jsonPrimitive?.content
        return when (type) {
            "entity" -> {
                EntityBubbleDto.serializer()
            }
            "clothes", "market" -> {
                MarketBubbleDto.serializer()
            }

            "div" -> DivBubbleDto.serializer()

            "tag" -> TagBubbleDto.serializer()

            else -> {
                // An unknown type fails the whole decode instead of skipping that bubble.
                throw IllegalArgumentException("No serializer found for type $type")
            }
        }
    }

}
