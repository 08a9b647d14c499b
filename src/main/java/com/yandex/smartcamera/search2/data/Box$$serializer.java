/*
 * Turns a Box into four named elements, p1 to p4, each written with the Point serializer, and
 * rebuilds a Box from them. The static block builds one shared instance and a descriptor that
 * lists all four elements as required. childSerializers, serialize and deserialize all index that
 * descriptor in the same order: p1 leftTop, p2 rightTop, p3 leftBottom, p4 rightBottom. Decoding
 * records each element it reads as one bit in a mask and passes the mask to Box's checking
 * constructor, which rejects input lacking any of the four.
 */
package com.yandex.smartcamera.search2.data;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import org.jetbrains.annotations.NotNull;

import yads.DecodeErrors$$ExternalSyntheticLambda0;

public final class Box$$serializer implements GeneratedSerializer {
    public static final Box$$serializer INSTANCE;
    @NotNull
    private static final SerialDescriptor descriptor;

    static {
        INSTANCE = new Box$$serializer();
        // The final argument 4 is the element count and must match the addElement calls below;
        // each false marks that element as not optional.
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.yandex.smartcamera.search2.data.Box", INSTANCE, 4);
        serialDescriptor.addElement("p1", false);
        serialDescriptor.addElement("p2", false);
        serialDescriptor.addElement("p3", false);
        serialDescriptor.addElement("p4", false);
        descriptor = serialDescriptor;
    }

    @Override
    public KSerializer[] childSerializers() {
        // One entry per element, in descriptor index order; all four elements are points.
        return new KSerializer[]{Point$$serializer.INSTANCE, Point$$serializer.INSTANCE, Point$$serializer.INSTANCE, Point$$serializer.INSTANCE};
    }

    @Override
    public Box deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(serialDescriptor);
        // Calling getClass dereferences the decoder, so a null result from beginStructure fails
        // here with a NullPointerException.
        beginStructure.getClass();
        int seen = 0;
        Point leftTop = null;
        Point rightTop = null;
        Point leftBottom = null;
        Point rightBottom = null;
        boolean done = false;
        // Elements are taken in whatever order decodeElementIndex yields them, and the loop ends
        // when it returns -1, the library's end-of-structure value.
        while (!done) {
            int decodeElementIndex = beginStructure.decodeElementIndex(serialDescriptor);
            if (decodeElementIndex == -1) {
                done = true;
            } else {
                if (decodeElementIndex != 0) {
                    if (decodeElementIndex == 1) {
                        // Each index sets the bit 1 shifted left by the index, here 2. Assigning
                        // the returned value means a repeated key replaces the earlier point,
                        // while ORing the bit again leaves the mask unchanged.
                        rightTop = (Point) beginStructure.decodeSerializableElement(serialDescriptor, 1, Point$$serializer.INSTANCE, rightTop);
                        seen |= 2;
                    } else if (decodeElementIndex != 2) {
                        if (decodeElementIndex != 3) {
                            // unknown element index
                            DecodeErrors$$ExternalSyntheticLambda0.m(decodeElementIndex);
                            return null;
                        }
                        rightBottom = (Point) beginStructure.decodeSerializableElement(serialDescriptor, 3, Point$$serializer.INSTANCE, rightBottom);
                        seen |= 8;
                    } else {
                        leftBottom = (Point) beginStructure.decodeSerializableElement(serialDescriptor, 2, Point$$serializer.INSTANCE, leftBottom);
                        seen |= 4;
                    }
                } else {
                    leftTop = (Point) beginStructure.decodeSerializableElement(serialDescriptor, 0, Point$$serializer.INSTANCE, leftTop);
                    seen |= 1;
                }
            }
        }
        beginStructure.endStructure(serialDescriptor);
        // If p3 never arrived, seen is 1|2|8 = 11, not 15, so the constructor throws a
        // missing-field error instead of building a Box with a null corner.
        return new Box(seen, leftTop, rightTop, leftBottom, rightBottom);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(Encoder encoder, Object o) {
        Box box = (Box) o;
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder beginStructure = encoder.beginStructure(serialDescriptor);
        // All four points are written in index order, matching the required elements the decoder
        // checks for.
        beginStructure.encodeSerializableElement(serialDescriptor, 0, Point$$serializer.INSTANCE, box.leftTop);
        beginStructure.encodeSerializableElement(serialDescriptor, 1, Point$$serializer.INSTANCE, box.rightTop);
        beginStructure.encodeSerializableElement(serialDescriptor, 2, Point$$serializer.INSTANCE, box.leftBottom);
        beginStructure.encodeSerializableElement(serialDescriptor, 3, Point$$serializer.INSTANCE, box.rightBottom);
        beginStructure.endStructure(serialDescriptor);
    }
}
