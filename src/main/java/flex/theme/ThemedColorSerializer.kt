/*
 * Converts themed colours to and from JSON elements. Both methods cast to JsonDecoder or
 * JsonEncoder, so they work only with a Json format. Reading rejects numbers, booleans, null and
 * arrays, and writing turns a colour of any other kind into JSON null.
 */
package flex.theme

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonEncoder
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

/**
 * Reads a themed colour from JSON: a string is one colour for every theme, an object maps theme
 * ids to colours.
 */
object ThemedColorSerializer : KSerializer<ThemedColor> {
    /**
     * The value is read as a free-form element, not a fixed structure, so this borrows the
     * descriptor of JsonElement.
     */
    override val descriptor: SerialDescriptor = JsonElement.serializer().descriptor

    /**
     * For example, "#fff" gives a SingleThemedColor, and {"dark": "#000"} gives a
     * MultipleThemedColor in key order; an object or array as a value throws.
     */
    override fun deserialize(decoder: Decoder): ThemedColor =
        when (val element = (decoder as JsonDecoder).decodeJsonElement()) {
            is JsonPrimitive -> if (element.isString) SingleThemedColor(element.content) else
                throw SerializationException("A themed color can't be $element")
            is JsonObject -> MultipleThemedColor(element.mapValuesTo(LinkedHashMap()) { (_, value) ->
                (value as? JsonPrimitive)?.content ?: throw SerializationException("A color can't be $value")
            })
            else -> throw SerializationException("A themed color can't be $element")
        }

    override fun serialize(encoder: Encoder, value: ThemedColor) {
        // Keys and colours go through toString, so a MultipleThemedColor is written as an object
        // of strings.
        val element = when (value) {
            is SingleThemedColor -> JsonPrimitive(value.value)
            is MultipleThemedColor -> JsonObject((value.values as Map<*, *>).entries.associate { (theme, color) ->
                theme.toString() to JsonPrimitive(color.toString())
            })
            else -> JsonNull
        }
        (encoder as JsonEncoder).encodeJsonElement(element)
    }
}
