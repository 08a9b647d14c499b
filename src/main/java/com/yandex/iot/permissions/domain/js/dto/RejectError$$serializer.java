/*
 * Reads and writes RejectError as a structure with one element, serialized under the name error
 * even though the Java field is value. Decoding records in a bit mask whether that element
 * appeared and passes mask and value to RejectError's checking constructor, so input without error
 * fails there.
 */
package com.yandex.iot.permissions.domain.js.dto;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

import org.jetbrains.annotations.NotNull;

import yads.bl0$$ExternalSyntheticLambda0;

public final class RejectError$$serializer implements GeneratedSerializer {
    public static final RejectError$$serializer INSTANCE = new RejectError$$serializer();
    @NotNull
    private static final SerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor(
                "com.yandex.iot.permissions.domain.js.dto.RejectError", INSTANCE, 1);
        // Not optional, so the INVALID default from the no-arg constructor is never applied when
        // decoding.
        serialDescriptor.addElement("error", false);
        descriptor = serialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        return new KSerializer[]{RejectError.$childSerializers[0]};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor = RejectError$$serializer.descriptor;
        CompositeDecoder composite = decoder.beginStructure(descriptor);
        // This is the same array RejectError uses, so encoding and decoding share one enum
        // serializer.
        KSerializer[] serializers = RejectError.$childSerializers;
        RejectErrorValue value = null;
        boolean reading = true;
        int seenMask = 0;
        while (reading) {
            // -1 (DECODE_DONE) ends the loop, and 0 is the only known element.
            int index = composite.decodeElementIndex(descriptor);
            if (index == -1) {
                reading = false;
            } else if (index == 0) {
                // A repeated error element overwrites the earlier one.
                value = (RejectErrorValue) composite.decodeSerializableElement(descriptor, 0,
                        serializers[0], value);
                seenMask = 1;
            } else {
                // unknown element index
                bl0$$ExternalSyntheticLambda0.m(index);
                // Any other index returns null here without calling endStructure.
                return null;
            }
        }
        composite.endStructure(descriptor);
        // For {} seenMask stays 0 and the constructor throws; when the error element is present it
        // is 1 and the value is kept.
        return new RejectError(seenMask, value);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        RejectError error = (RejectError) value;
        SerialDescriptor descriptor = RejectError$$serializer.descriptor;
        CompositeEncoder composite = encoder.beginStructure(descriptor);
        // The element is always written, even when it equals the no-arg default.
        composite.encodeSerializableElement(descriptor, 0, RejectError.$childSerializers[0], error.value);
        composite.endStructure(descriptor);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        // RejectError has no type parameters, so this returns an empty array.
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
