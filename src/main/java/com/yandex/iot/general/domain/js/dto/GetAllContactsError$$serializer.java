/*
 * Encodes and decodes GetAllContactsError as a structure with one required element, "error", whose
 * value goes through the enum serializer stored in GetAllContactsError.$childSerializers. The
 * static block builds the shared INSTANCE and then the descriptor that every method reads.
 * Decoding collects the element into a local and records its presence in a bit mask. It leaves the
 * required-field check to the GetAllContactsError constructor.
 */
package com.yandex.iot.general.domain.js.dto;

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

public final class GetAllContactsError$$serializer implements GeneratedSerializer {
    public static final GetAllContactsError$$serializer INSTANCE;

    @NotNull
    private static final SerialDescriptor descriptor;

    @Override
    public final KSerializer[] childSerializers() {
        // Builds a fresh array on each call, with the enum serializer at position 0, the same
        // index the descriptor gives to "error".
        return new KSerializer[]{GetAllContactsError.$childSerializers[0]};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
        KSerializer[] $childSerializers = GetAllContactsError.$childSerializers;
        GetAllContactsErrorValue value = null;
        boolean reading = true;
        // Bit 0 is set once element 0 has been read, and that bit is all the constructor inspects.
        int seenFields = 0;
        while (reading) {
            // The decoder returns the descriptor index of the next element present, or -1
            // (DECODE_DONE) when the structure has no more.
            int index = compositeDecoder.decodeElementIndex(serialDescriptor);
            if (index == -1) {
                reading = false;
            } else {
                // Only element 0 is declared. Any other index is passed to
                // bl0$$ExternalSyntheticLambda0.m, and deserialize then returns null.
                if (index != 0) {
                    bl0$$ExternalSyntheticLambda0.m(index);
                    return null;
                }
                // If "error" occurs more than once, each occurrence is decoded again, and only the
                // last one stays in value.
                value = (GetAllContactsErrorValue) compositeDecoder.decodeSerializableElement(serialDescriptor, 0, $childSerializers[0], value);
                seenFields = 1;
            }
        }
        compositeDecoder.endStructure(serialDescriptor);
        // Example: an input holding "error" once reaches index 0 once, so seenFields is 1 and the
        // constructor accepts it. An input with no elements goes straight to -1, seenFields stays
        // 0, and the constructor raises a missing-field exception.
        return new GetAllContactsError(seenFields, value);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        GetAllContactsError error = (GetAllContactsError) obj;
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
        // The single element is written unconditionally, so encoded output always carries "error",
        // as its required flag in the descriptor expects.
        compositeEncoder.encodeSerializableElement(serialDescriptor, 0, GetAllContactsError.$childSerializers[0], error.value);
        compositeEncoder.endStructure(serialDescriptor);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        // GetAllContactsError has no type parameters, so there are no serializers to supply for
        // them.
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    static {
        // Creates the one shared instance first. The descriptor built next refers back to it, uses
        // the class's full name as serial name, and has room for exactly one element.
        GetAllContactsError$$serializer getAllContactsError$$serializer = new GetAllContactsError$$serializer();
        INSTANCE = getAllContactsError$$serializer;
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.yandex.iot.general.domain.js.dto.GetAllContactsError", getAllContactsError$$serializer, 1);
        // false declares "error" as required, matching the seenFields check in the
        // GetAllContactsError constructor.
        pluginGeneratedSerialDescriptor.addElement("error", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }
}
