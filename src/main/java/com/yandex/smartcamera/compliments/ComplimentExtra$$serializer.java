/*
 * Encodes and decodes ComplimentExtra as a structure with one required string element,
 * ResponseType. Decoding loops until the end marker, keeps the last ResponseType seen and sets bit
 * 0. The presence check is left to the ComplimentExtra constructor.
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

public final class ComplimentExtra$$serializer implements GeneratedSerializer {
    public static final ComplimentExtra$$serializer INSTANCE;
    @NotNull
    private static final SerialDescriptor descriptor;

    static {
        ComplimentExtra$$serializer complimentExtra$$serializer = new ComplimentExtra$$serializer();
        INSTANCE = complimentExtra$$serializer;
        // There is a single element, so index 0 is the only index deserialize accepts.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.yandex.smartcamera.compliments.ComplimentExtra", complimentExtra$$serializer, 1);
        pluginGeneratedSerialDescriptor.addElement("ResponseType", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    /**
     * One entry, matching the single string element at index 0.
     */
    public final KSerializer[] childSerializers() {
        return new KSerializer[]{StringSerializer.INSTANCE};
    }

    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder compositeDecoderBeginStructure = decoder.beginStructure(serialDescriptor);
        compositeDecoderBeginStructure.getClass();
        int iDecodeElementIndex = 0;
        String strDecodeStringElement = null;
        int i = 0;
        do {
            // An empty structure returns -1 immediately, leaving i = 0 and the string null, so the
            // constructor throws.
            iDecodeElementIndex = compositeDecoderBeginStructure.decodeElementIndex(serialDescriptor);
            if (iDecodeElementIndex != -1) {
                if (iDecodeElementIndex != 0) {
                    // Any index other than 0 goes to bl0$$ExternalSyntheticLambda0.m, and null is
                    // returned.
                    bl0$$ExternalSyntheticLambda0.m(iDecodeElementIndex);
                    return null;
                }
                // A repeated ResponseType key overwrites the earlier value, and bit 0 simply stays
                // set.
                strDecodeStringElement = compositeDecoderBeginStructure.decodeStringElement(serialDescriptor, 0);
                i |= 1;
            }
        } while (iDecodeElementIndex != -1);
        // The structure is closed before the object is built.
        compositeDecoderBeginStructure.endStructure(serialDescriptor);
        return new ComplimentExtra(i, strDecodeStringElement);
    }

    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    public final void serialize(Encoder encoder, Object obj) {
        // obj must be a ComplimentExtra, or the cast throws ClassCastException. The single field
        // is written at index 0.
        ComplimentExtra complimentExtra = (ComplimentExtra) obj;
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder compositeEncoderBeginStructure = encoder.beginStructure(serialDescriptor);
        compositeEncoderBeginStructure.encodeStringElement(serialDescriptor, 0, complimentExtra.responseType);
        compositeEncoderBeginStructure.endStructure(serialDescriptor);
    }
}
