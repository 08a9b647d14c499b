package com.yandex.passport.data.serialization;

import java.util.UUID;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.PrimitiveKind$INT;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PrimitiveSerialDescriptor;

import ru.yandex.mt.image_tracker.FrameMeta;

/**
 * Stores a UUID as its string form.
 */
public final class UuidSerializer implements KSerializer {
    public static final UuidSerializer INSTANCE = new UuidSerializer();
    public static final PrimitiveSerialDescriptor descriptor = FrameMeta.PrimitiveSerialDescriptor("com.yandex.passport.uuid", PrimitiveKind$INT.INSTANCE$8);

    @Override
    public final Object deserialize(Decoder decoder) {
        // Input that is not a valid UUID string makes UUID.fromString throw
        // IllegalArgumentException.
        return UUID.fromString(decoder.decodeString());
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        // toString gives the 36-character hyphenated form, which fromString reads back to an equal
        // UUID.
        encoder.encodeString(((UUID) obj).toString());
    }
}
