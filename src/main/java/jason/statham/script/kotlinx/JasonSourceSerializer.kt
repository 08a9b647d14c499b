package jason.statham.script.kotlinx

import jason.statham.JasonCode
import jason.statham.JasonSource
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Reads and writes a [JasonSource] as {"key": ..., "code": {...}}; each subclass makes its own
 * kind of source from the key and the code.
 */
abstract class JasonSourceSerializer : KSerializer<JasonSource> {

    @Serializable
    private class Surrogate(
        val key: String,
        @Serializable(with = JasonCodeSerializer::class) val code: JasonCode,
    )

    abstract fun createSource(key: String, code: JasonCode): JasonSource

    override val descriptor: SerialDescriptor = Surrogate.serializer().descriptor

    override fun deserialize(decoder: Decoder): JasonSource =
        decoder.decodeSerializableValue(Surrogate.serializer()).let { createSource(it.key, it.code) }

    override fun serialize(encoder: Encoder, value: JasonSource) =
        encoder.encodeSerializableValue(Surrogate.serializer(), Surrogate(value.name, value.code))
}
