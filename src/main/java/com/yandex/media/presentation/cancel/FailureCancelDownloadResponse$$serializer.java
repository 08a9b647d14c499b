/*
 * Encodes and decodes FailureCancelDownloadResponse as a structure with one required element,
 * "error", at index 0. That element uses the enum serializer stored in the response's
 * $childSerializers. The static block creates the single INSTANCE first and then the descriptor
 * that refers to it, and the Companion hands out this instance. Decoding loops over element
 * indexes until the decoder reports the end and records each field read in a bit mask. It then
 * leaves the check for the missing field to the response's mask constructor.
 */
package com.yandex.media.presentation.cancel;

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

public final class FailureCancelDownloadResponse$$serializer implements GeneratedSerializer {
    public static final FailureCancelDownloadResponse$$serializer INSTANCE;
    @NotNull
    private static final SerialDescriptor descriptor;

    @Override
    public final KSerializer[] childSerializers() {
        return new KSerializer[]{FailureCancelDownloadResponse.$childSerializers[0]};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder composite = decoder.beginStructure(serialDescriptor);
        KSerializer[] serializers = FailureCancelDownloadResponse.$childSerializers;
        CancelDownloadVideoErrorEnum error = null;
        boolean reading = true;
        int seenMask = 0;

        while(reading) {
            int index = composite.decodeElementIndex(serialDescriptor);
            // An index of -1 ends the structure. Any index other than 0 is passed to m(index), and
            // the method returns null.
            if (index != -1) {
                if (index != 0) {
                    bl0$$ExternalSyntheticLambda0.m(index);
                    return null;
                }

                // Bit 0 records that "error" was read. For example, a body containing it yields
                // mask 1, and an empty body yields mask 0.
                error = (CancelDownloadVideoErrorEnum) composite.decodeSerializableElement(serialDescriptor, 0, serializers[0], error);
                seenMask |= 1;
            } else {
                reading = false;
            }
        }

        // The structure is closed before the response is built. The mask constructor throws when
        // bit 0 is clear.
        composite.endStructure(serialDescriptor);
        return new FailureCancelDownloadResponse(seenMask, error);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        FailureCancelDownloadResponse response = (FailureCancelDownloadResponse)value;
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder composite = encoder.beginStructure(serialDescriptor);
        // Writes only the single element, with the same child serializer that decoding uses.
        composite.encodeSerializableElement(serialDescriptor, 0, FailureCancelDownloadResponse.$childSerializers[0], response.error);
        composite.endStructure(serialDescriptor);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    static {
        // INSTANCE is assigned before the descriptor is created because the descriptor takes it as
        // its generated serializer.
        INSTANCE = new FailureCancelDownloadResponse$$serializer();

        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.yandex.media.presentation.cancel.FailureCancelDownloadResponse", INSTANCE, 1);
        // Passing false marks "error" as not optional, which makes it a required key when
        // decoding.
        serialDescriptor.addElement("error", false);
        descriptor = serialDescriptor;
    }
}
