/*
 * Converts between JasonCode and a JSON tree by hand. deserialize reads the whole element from a
 * JsonDecoder and maps each entry, and serialize builds a JsonObject and hands it to a
 * JsonEncoder. toValue and toElement recurse through nested objects and arrays, so constants can
 * nest to any depth.
 */
package jason.statham.script.kotlinx

import jason.statham.JasonCode
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonEncoder
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.doubleOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.longOrNull

/**
 * Reads and writes [JasonCode] as {"instructions": [...], "constants": [...]}. Opcodes are
 * strings and operands ints; constants keep their JSON type (whole numbers as Long, others as
 * Double, objects as maps, arrays as lists).
 */
object JasonCodeSerializer : KSerializer<JasonCode> {

    /**
     * Borrows the descriptor of a plain JSON object, since the shape is built by hand rather than
     * from fields.
     */
    override val descriptor: SerialDescriptor = JsonObject.serializer().descriptor

    override fun deserialize(decoder: Decoder): JasonCode {
        // Any format other than JSON throws here, before anything is read.
        val json = (decoder as? JsonDecoder ?: throw SerializationException("JasonCode reads JSON only"))
            .decodeJsonElement().jsonObject
        // A missing key gives an empty list, while a present value that isn't an array makes
        // jsonArray throw.
        val instructions = json["instructions"]?.jsonArray.orEmpty().map { element ->
            val primitive = element as? JsonPrimitive ?: throw SerializationException("Bad instruction $element")
            // Numbers are read as Long and then cut to Int. For example, 4294967297 becomes 1, and
            // 3.5 or true throws because longOrNull is null.
            if (primitive.isString) primitive.content else primitive.longOrNull?.toInt()
                ?: throw SerializationException("Bad instruction $element")
        }
        val constants = json["constants"]?.jsonArray.orEmpty().map(::toValue)
        return JasonCode(instructions, constants)
    }

    override fun serialize(encoder: Encoder, value: JasonCode) {
        val output = encoder as? JsonEncoder ?: throw SerializationException("JasonCode writes JSON only")
        output.encodeJsonElement(
            JsonObject(
                mapOf(
                    "instructions" to JsonArray(value.instructions.map(::toElement)),
                    "constants" to JsonArray(value.constants.map(::toElement)),
                )
            )
        )
    }

    private fun toValue(element: JsonElement): Any? = when (element) {
        is JsonNull -> null
        is JsonPrimitive -> when {
            // The string check comes first, so a quoted "true" or "7" stays a string.
            element.isString -> element.content
            element.booleanOrNull != null -> element.booleanOrNull
            // Whole numbers become Long, for example 7 gives 7L. Values such as 7.5 or 1e3, which
            // longOrNull rejects, fall through to Double.
            element.longOrNull != null -> element.longOrNull
            else -> element.doubleOrNull
        }
        is JsonObject -> element.mapValues { toValue(it.value) }
        is JsonArray -> element.map(::toValue)
    }

    /**
     * Numbers of every kind are written as JSON numbers. Map keys are written with toString, so a
     * key 1 is read back as "1". Any other type throws.
     */
    private fun toElement(value: Any?): JsonElement = when (value) {
        null -> JsonNull
        is String -> JsonPrimitive(value)
        is Number -> JsonPrimitive(value)
        is Boolean -> JsonPrimitive(value)
        is Map<*, *> -> JsonObject(value.entries.associate { (k, v) -> k.toString() to toElement(v) })
        is List<*> -> JsonArray(value.map(::toElement))
        else -> throw SerializationException("Cannot write $value")
    }
}
