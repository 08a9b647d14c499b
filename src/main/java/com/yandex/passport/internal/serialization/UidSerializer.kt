/*
 * Encodes a Uid for kotlinx.serialization as one string, the environment's integer and the uid
 * value joined by a colon. Decoding parses that string with UidStringSerializer.from.
 */
package com.yandex.passport.internal.serialization

import com.yandex.passport.common.core.Uid
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/** Writes a [Uid] as "environment:value", the form [UidStringSerializer.from] reads back. */
object UidSerializer : KSerializer<Uid> {
    /**
     * A primitive string descriptor makes formats such as JSON write the uid as a plain string,
     * not as an object with fields.
     */
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("com.yandex.passport.common.core.Uid", PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: Uid) =
        encoder.encodeString("${value.environment.integer}:${value.value}")

    override fun deserialize(decoder: Decoder): Uid {
        val serialized = decoder.decodeString()
        // A string that from() can't parse returns null there. Here it fails the whole decode with
        // SerializationException instead of yielding a missing uid.
        return UidStringSerializer.from(serialized) ?: throw SerializationException("Not a uid: $serialized")
    }
}
