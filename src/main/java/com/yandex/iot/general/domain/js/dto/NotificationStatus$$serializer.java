/*
 * Encodes and decodes NotificationStatus as a structure with one required element,
 * "authorization", whose value goes through the Authorization serializer stored in
 * NotificationStatus.$childSerializers. The static block builds the shared INSTANCE and then the
 * descriptor that every method reads. Decoding collects the element into a local and records its
 * presence in a bit mask. It leaves the required-field check to the NotificationStatus
 * constructor.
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

public final class NotificationStatus$$serializer implements GeneratedSerializer {
    public static final NotificationStatus$$serializer INSTANCE;

    @NotNull
    private static final SerialDescriptor descriptor;

    @Override
    public final KSerializer[] childSerializers() {
        // Builds a fresh array on each call, with the Authorization serializer at position 0, the
        // same index the descriptor gives to "authorization".
        return new KSerializer[]{NotificationStatus.$childSerializers[0]};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
        KSerializer[] $childSerializers = NotificationStatus.$childSerializers;
        Authorization authorization = null;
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
                // If "authorization" occurs more than once, each occurrence is decoded again, and
                // only the last one is kept.
                authorization = (Authorization) compositeDecoder.decodeSerializableElement(serialDescriptor, 0, $childSerializers[0], authorization);
                seenFields = 1;
            }
        }
        compositeDecoder.endStructure(serialDescriptor);
        // Example: an input holding "authorization" once gives seenFields 1, and the constructor
        // accepts it. An input with no elements ends at the first -1 with seenFields 0, and the
        // constructor raises a missing-field exception.
        return new NotificationStatus(seenFields, authorization);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        NotificationStatus status = (NotificationStatus) obj;
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
        // The single element is written unconditionally, so encoded output always carries
        // "authorization", as its required flag in the descriptor expects.
        compositeEncoder.encodeSerializableElement(serialDescriptor, 0, NotificationStatus.$childSerializers[0], status.authorization);
        compositeEncoder.endStructure(serialDescriptor);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        // NotificationStatus has no type parameters, so there are no serializers to supply for
        // them.
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    static {
        // Creates the one shared instance first. The descriptor built next refers back to it, uses
        // the class's full name as serial name, and has room for exactly one element.
        NotificationStatus$$serializer notificationStatus$$serializer = new NotificationStatus$$serializer();
        INSTANCE = notificationStatus$$serializer;
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.yandex.iot.general.domain.js.dto.NotificationStatus", notificationStatus$$serializer, 1);
        // false declares "authorization" as required, matching the seenFields check in the
        // NotificationStatus constructor.
        pluginGeneratedSerialDescriptor.addElement("authorization", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }
}
