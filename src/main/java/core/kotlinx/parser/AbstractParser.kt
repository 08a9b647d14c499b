package core.kotlinx.parser

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonElement

/**
 * A deserializer that reads the whole JSON element first and builds the value by hand in [parse].
 * It only reads: writing a value back is not supported.
 */
abstract class AbstractParser : KSerializer<Any> {

    abstract fun parse(json: Json, element: JsonElement): Any

    override fun deserialize(decoder: Decoder): Any {
        val input = decoder as? JsonDecoder
            ?: throw SerializationException("${this::class.simpleName} reads JSON only")
        return parse(input.json, input.decodeJsonElement())
    }

    override fun serialize(encoder: Encoder, value: Any) {
        throw SerializationException("${this::class.simpleName} does not write values")
    }
}
