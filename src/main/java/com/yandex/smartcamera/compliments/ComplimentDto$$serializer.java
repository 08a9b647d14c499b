/*
 * Encodes and decodes ComplimentDto as a three-field structure. ReqId is a string, and Data and
 * Extra go through the ComplimentData and ComplimentExtra serializers. Decoding takes the fields
 * in whatever order the input gives and marks each in a bitmask. The ComplimentDto constructor
 * rejects the result unless all three bits are set.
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

public final class ComplimentDto$$serializer implements GeneratedSerializer {
    public static final ComplimentDto$$serializer INSTANCE;
    @NotNull
    private static final SerialDescriptor descriptor;

    static {
        ComplimentDto$$serializer complimentDto$$serializer = new ComplimentDto$$serializer();
        INSTANCE = complimentDto$$serializer;
        // Element count 3. The addElement order below fixes index 0 as ReqId, 1 as Data and 2 as
        // Extra, and both directions rely on these indices.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.yandex.smartcamera.compliments.ComplimentDto", complimentDto$$serializer, 3);
        pluginGeneratedSerialDescriptor.addElement("ReqId", false);
        pluginGeneratedSerialDescriptor.addElement("Data", false);
        pluginGeneratedSerialDescriptor.addElement("Extra", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    public final KSerializer[] childSerializers() {
        // Listed in element-index order: a string, then the nested ComplimentData and
        // ComplimentExtra serializers.
        return new KSerializer[]{StringSerializer.INSTANCE, ComplimentData$$serializer.INSTANCE, ComplimentExtra$$serializer.INSTANCE};
    }

    public final Object deserialize(Decoder decoder) {
        int iDecodeElementIndex;
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder compositeDecoderBeginStructure = decoder.beginStructure(serialDescriptor);
        // Fails at once with NullPointerException if beginStructure returned null.
        compositeDecoderBeginStructure.getClass();
        int i = 0;
        String strDecodeStringElement = null;
        ComplimentData complimentData = null;
        ComplimentExtra complimentExtra2 = null;
        while (true) {
            // Loops until -1 marks the end of the structure; fields may arrive in any order.
            iDecodeElementIndex = compositeDecoderBeginStructure.decodeElementIndex(serialDescriptor);
            if (iDecodeElementIndex == -1) {
                break;
            }
            if (iDecodeElementIndex == 0) {
                strDecodeStringElement = compositeDecoderBeginStructure.decodeStringElement(serialDescriptor, 0);
                i |= 1;
            } else if (iDecodeElementIndex == 1) {
                // The previously decoded value (null the first time) is passed as the old value,
                // so a repeated Data key is decoded again with it. Bit 1 records that Data was
                // seen.
                complimentData = (ComplimentData) compositeDecoderBeginStructure.decodeSerializableElement(serialDescriptor, 1, ComplimentData$$serializer.INSTANCE, complimentData);
                i |= 2;
            } else {
                if (iDecodeElementIndex != 2) {
                    // An unknown index goes to bl0$$ExternalSyntheticLambda0.m, and decoding
                    // returns null.
                    bl0$$ExternalSyntheticLambda0.m(iDecodeElementIndex);
                    return null;
                }
                complimentExtra2 = (ComplimentExtra) compositeDecoderBeginStructure.decodeSerializableElement(serialDescriptor, 2, ComplimentExtra$$serializer.INSTANCE, complimentExtra2);
                i |= 4;
            }
        }
        // Closes the structure before the object is built, matching the beginStructure call above.
        compositeDecoderBeginStructure.endStructure(serialDescriptor);
        // Example: input with ReqId and Data but no Extra leaves i = 3, so construction throws
        // rather than keeping a null extra.
        return new ComplimentDto(i, strDecodeStringElement, complimentData, complimentExtra2);
    }

    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    public final void serialize(Encoder encoder, Object obj) {
        ComplimentDto complimentDto = (ComplimentDto) obj;
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder compositeEncoderBeginStructure = encoder.beginStructure(serialDescriptor);
        compositeEncoderBeginStructure.encodeStringElement(serialDescriptor, 0, complimentDto.reqId);
        // Nested values are written with the same serializers used for reading, so a round trip
        // keeps their shape.
        compositeEncoderBeginStructure.encodeSerializableElement(serialDescriptor, 1, ComplimentData$$serializer.INSTANCE, complimentDto.data);
        compositeEncoderBeginStructure.encodeSerializableElement(serialDescriptor, 2, ComplimentExtra$$serializer.INSTANCE, complimentDto.extra);
        compositeEncoderBeginStructure.endStructure(serialDescriptor);
    }
}
