/*
 * Reads and writes PermissionStatus as a structure with one element, authorization, whose value
 * goes through the enum serializer held in PermissionStatus.$childSerializers. Decoding collects
 * the element and a bit mask of what was seen, then hands both to the mask-checking constructor,
 * which rejects input that lacks the element.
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

public final class PermissionStatus$$serializer implements GeneratedSerializer {
    public static final PermissionStatus$$serializer INSTANCE = new PermissionStatus$$serializer();
    @NotNull
    private static final SerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor(
                "com.yandex.iot.permissions.domain.js.dto.PermissionStatus", INSTANCE, 1);
        // false marks the element as not optional, which is why the constructor demands bit 0 of
        // the mask.
        serialDescriptor.addElement("authorization", false);
        descriptor = serialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        return new KSerializer[]{PermissionStatus.$childSerializers[0]};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor = PermissionStatus$$serializer.descriptor;
        CompositeDecoder composite = decoder.beginStructure(descriptor);
        KSerializer[] serializers = PermissionStatus.$childSerializers;
        PermissionStatusValue authorization = null;
        boolean reading = true;
        int seenMask = 0;
        while (reading) {
            // -1 is CompositeDecoder.DECODE_DONE, the signal that the structure has no more
            // elements.
            int index = composite.decodeElementIndex(descriptor);
            if (index == -1) {
                reading = false;
            } else if (index == 0) {
                // The value read so far is passed back as the previous value; if the element
                // repeats, the last occurrence wins.
                authorization = (PermissionStatusValue) composite.decodeSerializableElement(descriptor, 0,
                        serializers[0], authorization);
                seenMask = 1;
            } else {
                // unknown element index
                bl0$$ExternalSyntheticLambda0.m(index);
                // Indices other than -1 and 0 leave here with null and skip endStructure.
                return null;
            }
        }
        composite.endStructure(descriptor);
        // Empty input such as {} leaves seenMask at 0, so this constructor throws a missing-field
        // exception.
        return new PermissionStatus(seenMask, authorization);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        PermissionStatus status = (PermissionStatus) value;
        SerialDescriptor descriptor = PermissionStatus$$serializer.descriptor;
        CompositeEncoder composite = encoder.beginStructure(descriptor);
        // Serialization always writes the element; no default is ever omitted.
        composite.encodeSerializableElement(descriptor, 0, PermissionStatus.$childSerializers[0],
                status.authorization);
        composite.endStructure(descriptor);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        // PermissionStatus has no type parameters, so no serializers are needed here.
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
