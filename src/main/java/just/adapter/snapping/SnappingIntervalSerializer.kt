/*
 * Converts a SnappingInterval to and from a two-field object through a private surrogate class, so
 * the format only ever sees the surrogate's shape. Both directions go through the surrogate's
 * generated serializer, and its field names set the JSON keys.
 */
package just.adapter.snapping

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Reads and writes a [SnappingInterval] as {"start": interval, "end": interval}.
 */
object SnappingIntervalSerializer : KSerializer<SnappingInterval> {

    /**
     * Neither field has a default, so decoding fails when start or end is missing.
     */
    @Serializable
    private class Surrogate(val start: Interval, val end: Interval)

    /**
     * The surrogate's descriptor matches the two fields that serialize writes and deserialize
     * reads.
     */
    override val descriptor: SerialDescriptor = Surrogate.serializer().descriptor

    override fun deserialize(decoder: Decoder): SnappingInterval =
        decoder.decodeSerializableValue(Surrogate.serializer()).let { SnappingInterval(it.start, it.end) }

    override fun serialize(encoder: Encoder, value: SnappingInterval) =
        encoder.encodeSerializableValue(Surrogate.serializer(), Surrogate(value.intervalStart, value.intervalEnd))
}
