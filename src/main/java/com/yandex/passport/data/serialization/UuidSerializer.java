/*
 * Serializes java.util.UUID as a plain string primitive in its standard hyphenated text form and
 * parses it back.
 */
package com.yandex.passport.data.serialization;

import java.util.UUID;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;

public final class UuidSerializer implements KSerializer {
    public static final UuidSerializer INSTANCE = new UuidSerializer();
    /**
     * The serial name marks this as a custom UUID kind, while STRING tells formats to treat the
     * value as a single string.
     */
    public static final SerialDescriptor descriptor = SerialDescriptorsKt.PrimitiveSerialDescriptor("com.yandex.passport.uuid", PrimitiveKind.STRING.INSTANCE);

    @Override
    public final Object deserialize(Decoder decoder) {
        // UUID.fromString throws IllegalArgumentException on text that is not a valid UUID, so bad
        // input makes decoding fail.
        return UUID.fromString(decoder.decodeString());
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        // Casts without checking, so passing a non-UUID value throws ClassCastException.
        encoder.encodeString(((UUID) obj).toString());
    }
}
