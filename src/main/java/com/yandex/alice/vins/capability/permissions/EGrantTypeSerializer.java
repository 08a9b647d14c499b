/*
 * Encodes EGrantType as a primitive int. serialize writes the constant's value field, and
 * deserialize reads an int and uses it as a position in the EGrantType entry list.
 */
package com.yandex.alice.vins.capability.permissions;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class EGrantTypeSerializer implements KSerializer {
    public static final EGrantTypeSerializer INSTANCE = new EGrantTypeSerializer();
    public static final SerialDescriptor descriptor = SerialDescriptorsKt.PrimitiveSerialDescriptor("EGrantType", PrimitiveKind.INT.INSTANCE);

    @Override
    public final Object deserialize(Decoder decoder) {
        // An int outside 0 to size minus 1 makes the list lookup throw IndexOutOfBoundsException.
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
