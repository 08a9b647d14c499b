/*
 * Writes an EGrantType as a plain int and reads it back by its position among the enum's entries,
 * using one shared instance and a primitive INT descriptor named EGrantType.
 */
package com.yandex.alice.vins.capability.permissions;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.PrimitiveKind$INT;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PrimitiveSerialDescriptor;

import ru.yandex.mt.image_tracker.FrameMeta;

public final class EGrantTypeSerializer implements KSerializer {
    public static final EGrantTypeSerializer INSTANCE = new EGrantTypeSerializer();
    public static final PrimitiveSerialDescriptor descriptor = FrameMeta.PrimitiveSerialDescriptor("EGrantType", PrimitiveKind$INT.INSTANCE$8);

    @Override
    public final Object deserialize(Decoder decoder) {
        // The decoded int is used as an index into $ENTRIES, while serialize writes the constant's
        // value field, so a round trip holds only when each value equals its position.
        return (EGrantType) EGrantType.$ENTRIES.get(decoder.decodeInt());
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        EGrantType grantType = (EGrantType) obj;
        encoder.encodeInt(grantType.value);
    }
}
