package flex.parser

import java.io.InputStream
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.decodeFromStream

/**
 * Decodes one kind of value from JSON streams; a failure is returned, not thrown.
 */
class JsonParser<T>(
    @JvmField val json: Json,
    private val deserializer: DeserializationStrategy<T>,
) {
    @OptIn(ExperimentalSerializationApi::class)
    fun decodeFromStream(input: InputStream): ParsingResult =
        try {
            `ParsingResult$Success`(json.decodeFromStream(deserializer, input))
        } catch (e: Exception) {
            `ParsingResult$Fail`(DecoderError(e.message, null, null, e), e)
        }

    /** The base configuration that every document parser is derived from. */
    class JsonParserFactory(@JvmField val json: Json) {
        /** A new Json with the base configuration. */
        fun create(): Json = Json(json) {}
    }
}
