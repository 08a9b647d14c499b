/*
 * Encodes and decodes ComplimentData as a two-field structure with elements named Compliment and
 * CbirId. Decoding collects each field as it arrives and records it in a presence bitmask. The
 * check that both were seen is left to the ComplimentData constructor. Encoding always writes both
 * fields in index order.
 */
package com.yandex.smartcamera.compliments;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

import org.jetbrains.annotations.NotNull;

import yads.bl0$$ExternalSyntheticLambda0;

public final class ComplimentData$$serializer implements GeneratedSerializer {
    public static final ComplimentData$$serializer INSTANCE;
    @NotNull
    private static final SerialDescriptor descriptor;

    static {
        ComplimentData$$serializer complimentData$$serializer = new ComplimentData$$serializer();
        INSTANCE = complimentData$$serializer;
        // Serial name plus an element count of 2. The indices assigned by the addElement calls
        // below are the ones that deserialize and serialize switch on.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.yandex.smartcamera.compliments.ComplimentData", complimentData$$serializer, 2);
        // Index 0, required (false marks it as not optional). The constructor stores it as
        // compliment.
        pluginGeneratedSerialDescriptor.addElement("Compliment", false);
        pluginGeneratedSerialDescriptor.addElement("CbirId", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    public final KSerializer[] childSerializers() {
        // The order must match the element indices: index 0 and index 1 are both plain strings.
        return new KSerializer[]{StringSerializer.INSTANCE, StringSerializer.INSTANCE};
    }

    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder compositeDecoderBeginStructure = decoder.beginStructure(serialDescriptor);
        // Fails at once with NullPointerException if beginStructure returned null.
        compositeDecoderBeginStructure.getClass();
        int iDecodeElementIndex = 0;
        String strDecodeStringElement = null;
        int i = 0;
        String strDecodeStringElement2 = null;
        do {
            // Keys may come in any order, and -1 signals the end. A repeated key overwrites the
            // earlier value while its bit stays set.
            iDecodeElementIndex = compositeDecoderBeginStructure.decodeElementIndex(serialDescriptor);
            if (iDecodeElementIndex != -1) {
                if (iDecodeElementIndex != 0) {
                    if (iDecodeElementIndex == 1) {
                        strDecodeStringElement2 = compositeDecoderBeginStructure.decodeStringElement(serialDescriptor, 1);
                        i |= 2;
                    } else {
                        // Any index other than 0 or 1 is passed to
                        // bl0$$ExternalSyntheticLambda0.m, and the method returns null.
                        bl0$$ExternalSyntheticLambda0.m(iDecodeElementIndex);
                        return null;
                    }
                } else {
                    strDecodeStringElement = compositeDecoderBeginStructure.decodeStringElement(serialDescriptor, 0);
                    i |= 1;
                }
            }
        } while (iDecodeElementIndex != -1);
        compositeDecoderBeginStructure.endStructure(serialDescriptor);
        // Example: input holding only Compliment leaves i = 1, so the constructor throws instead
        // of building an object with a null cbirId.
        return new ComplimentData(i, strDecodeStringElement, strDecodeStringElement2);
    }

    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    public final void serialize(Encoder encoder, Object obj) {
        // obj must be a ComplimentData; otherwise the cast throws ClassCastException.
        ComplimentData complimentData = (ComplimentData) obj;
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder compositeEncoderBeginStructure = encoder.beginStructure(serialDescriptor);
        compositeEncoderBeginStructure.encodeStringElement(serialDescriptor, 0, complimentData.compliment);
        compositeEncoderBeginStructure.encodeStringElement(serialDescriptor, 1, complimentData.cbirId);
        compositeEncoderBeginStructure.endStructure(serialDescriptor);
    }
}
