/*
 * Reads and writes AnalyticsBarcodeDetection through kotlinx.serialization as a two-element
 * structure, with markerId at index 0 and bbox at index 1, both required. serialize writes the
 * elements in index order. deserialize accepts them in whatever order the decoder reports and
 * tracks which ones arrived in a bitmask. It leaves the completeness check to the
 * AnalyticsBarcodeDetection constructor that takes that mask.
 */
package com.yandex.smartcamera.search2.analytics;

import com.yandex.smartcamera.search2.data.Box;
import com.yandex.smartcamera.search2.data.Box$$serializer;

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

import yads.ExhaustiveBranchHelper;

public final class AnalyticsBarcodeDetection$$serializer implements GeneratedSerializer {

    /**
     * INSTANCE is declared before the static block so that it already exists when the descriptor
     * is built with it. Java runs static initializers in textual order, so swapping the two would
     * hand the descriptor null.
     */
    public static final AnalyticsBarcodeDetection$$serializer INSTANCE = new AnalyticsBarcodeDetection$$serializer();
    @NotNull
    private static final SerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.yandex.smartcamera.search2.analytics.AnalyticsBarcodeDetection", INSTANCE, 2);
        // The false argument marks each element as not optional, which matches the full mask of 3
        // required on decode.
        pluginGeneratedSerialDescriptor.addElement("markerId", false);
        pluginGeneratedSerialDescriptor.addElement("bbox", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override // kotlinx.serialization.KSerializer, kotlinx.serialization.SerializationStrategy, kotlinx.serialization.DeserializationStrategy
    public Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(serialDescriptor);
        String markerId = null;
        Box box = null;
        int seenFields = 0;
        boolean decoding = true;
        while (decoding) {
            int decodeElementIndex = beginStructure.decodeElementIndex(serialDescriptor);
            // -1 means no elements remain. Indices 0 and 1 set mask bits 1 and 2, and any other
            // index goes to unknownElement, after which null is returned.
            if (decodeElementIndex == -1) {
                decoding = false;
            } else if (decodeElementIndex == 0) {
                markerId = beginStructure.decodeStringElement(serialDescriptor, 0);
                seenFields |= 1;
            } else if (decodeElementIndex == 1) {
                // The Box decoded so far is passed as previousValue, which is the decoder's hook
                // for a bbox key that appears more than once.
                box = (Box) beginStructure.decodeSerializableElement(serialDescriptor, 1, Box$$serializer.INSTANCE, box);
                seenFields |= 2;
            } else {
                ExhaustiveBranchHelper.unknownElement(decodeElementIndex);
                return null;
            }
        }
        beginStructure.endStructure(serialDescriptor);
        // For example, input with only markerId leaves seenFields at 1, and the constructor
        // rejects it because 1 & 3 is not 3.
        return new AnalyticsBarcodeDetection(seenFields, markerId, box);
    }

    @Override // kotlinx.serialization.KSerializer, kotlinx.serialization.SerializationStrategy, kotlinx.serialization.DeserializationStrategy
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override // kotlinx.serialization.SerializationStrategy
    public void serialize(Encoder encoder, Object value) {
        AnalyticsBarcodeDetection obj = (AnalyticsBarcodeDetection) value;
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder beginStructure = encoder.beginStructure(serialDescriptor);
        beginStructure.encodeStringElement(serialDescriptor, 0, obj.markerId);
        beginStructure.encodeSerializableElement(serialDescriptor, 1, Box$$serializer.INSTANCE, obj.bbox);
        beginStructure.endStructure(serialDescriptor);
    }

    @Override // kotlinx.serialization.internal.GeneratedSerializer
    public KSerializer[] childSerializers() {
        return new KSerializer[]{StringSerializer.INSTANCE, Box$$serializer.INSTANCE};
    }
}
