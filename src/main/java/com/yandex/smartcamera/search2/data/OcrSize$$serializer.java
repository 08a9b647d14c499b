/*
 * Converts OcrSize to and from a kotlinx.serialization format as a structure with two int elements
 * named "w" and "h". The static block builds the single INSTANCE and its descriptor. Both
 * serialize and deserialize address elements by their index in that descriptor, so index 0 must
 * stay width and index 1 height across the descriptor, the encode calls and the decode branches.
 * Decoding collects the values and a bit mask of which elements appeared, then hands both to the
 * OcrSize mask constructor, which rejects input lacking either field.
 */
package com.yandex.smartcamera.search2.data;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import org.jetbrains.annotations.NotNull;

public final class OcrSize$$serializer implements GeneratedSerializer<OcrSize> {
    public static final OcrSize$$serializer INSTANCE;
    @NotNull
    private static final SerialDescriptor descriptor;

    @Override
    public final KSerializer[] childSerializers() {
        // One IntSerializer serves both elements, listed in the same order as the descriptor's
        // elements.
        KSerializer intSerializer = IntSerializer.INSTANCE;
        return new KSerializer[]{intSerializer, intSerializer};
    }

    static {
        OcrSize$$serializer ocrSize$$serializer = new OcrSize$$serializer();
        INSTANCE = ocrSize$$serializer;
        // The element count 2 must match the number of addElement calls below; false marks each
        // element as required rather than optional.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.yandex.smartcamera.search2.data.OcrSize", ocrSize$$serializer, 2);
        pluginGeneratedSerialDescriptor.addElement("w", false);
        pluginGeneratedSerialDescriptor.addElement("h", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override // kotlinx.serialization.DeserializationStrategy
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override // kotlinx.serialization.DeserializationStrategy
    public final OcrSize deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(serialDescriptor);
        boolean z = true;
        // i gathers one bit per element read: 1 for "w" and 2 for "h"; i2 and i3 stay 0 until
        // their element arrives.
        int i = 0;
        int i2 = 0;
        int i3 = 0;
        while (z) {
            // -1 means the decoder has no more elements; any index other than 0 or 1 is rejected
            // with UnknownFieldException.
            int decodeElementIndex = beginStructure.decodeElementIndex(serialDescriptor);
            if (decodeElementIndex == -1) {
                z = false;
            } else if (decodeElementIndex == 0) {
                i2 = beginStructure.decodeIntElement(serialDescriptor, 0);
                i |= 1;
            } else if (decodeElementIndex != 1) {
                throw new UnknownFieldException(decodeElementIndex);
            } else {
                i3 = beginStructure.decodeIntElement(serialDescriptor, 1);
                i |= 2;
            }
        }
        beginStructure.endStructure(serialDescriptor);
        // Example: input carrying only "w" leaves i at 1, and the constructor throws because 1 & 3
        // is not 3.
        return new OcrSize(i, i2, i3);
    }

    @Override // kotlinx.serialization.SerializationStrategy
    public final void serialize(Encoder encoder, OcrSize obj) {
        OcrSize ocrSize = (OcrSize) obj;
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder beginStructure = encoder.beginStructure(serialDescriptor);
        // Both elements are always written, so output from this method always satisfies the mask
        // check when read back.
        beginStructure.encodeIntElement(serialDescriptor, 0, ocrSize.width);
        beginStructure.encodeIntElement(serialDescriptor, 1, ocrSize.height);
        beginStructure.endStructure(serialDescriptor);
    }
}
