/*
 * Maps a JasonScenario to and from a serializable Surrogate, letting the generated serializer
 * handle the JSON shape. The text travels as a String and is turned into a char array on read and
 * back on write.
 */
package jason.statham.script.kotlinx

import jason.statham.JasonScenario
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonElement

/**
 * Reads and writes a [JasonScenario] as {"name": ..., "text": ..., "props": {...}}.
 */
object JasonScenarioSerializer : KSerializer<JasonScenario> {

    /**
     * props defaults to an empty map when the input has no "props" field.
     */
    @Serializable
    private class Surrogate(val name: String, val text: String, val props: Map<String, JsonElement> = emptyMap())

    override val descriptor: SerialDescriptor = Surrogate.serializer().descriptor

    override fun deserialize(decoder: Decoder): JasonScenario =
        decoder.decodeSerializableValue(Surrogate.serializer()).let {
            JasonScenario(it.name, it.text.toCharArray(), it.props)
        }

    /**
     * props must hold JsonElement values. The cast isn't checked at runtime, so another value type
     * fails only later, during encoding.
     */
    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: JasonScenario) =
        encoder.encodeSerializableValue(
            Surrogate.serializer(),
            Surrogate(value.name, String(value.text), value.props as Map<String, JsonElement>),
        )
}
