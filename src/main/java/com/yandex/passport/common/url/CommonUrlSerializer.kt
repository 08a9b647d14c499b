/*
 * Serializes a CommonUrl as a string primitive. Encoding writes its urlString, and decoding wraps
 * the string it reads in a new CommonUrl.
 */
package com.yandex.passport.common.url

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/** Writes a [CommonUrl] as its plain URL string. */
object CommonUrlSerializer : KSerializer<CommonUrl> {
    /**
     * The STRING kind matches the encodeString and decodeString calls below.
     */
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("com.yandex.passport.common.url.CommonUrl", PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: CommonUrl) = encoder.encodeString(value.urlString)

    override fun deserialize(decoder: Decoder): CommonUrl = CommonUrl(decoder.decodeString())
}
