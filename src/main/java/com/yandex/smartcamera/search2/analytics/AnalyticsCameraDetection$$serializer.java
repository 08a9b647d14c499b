/*
 * Reads and writes AnalyticsCameraDetection through kotlinx.serialization as a five-element
 * structure: markerId, detectorClass, isVisible, bbox and isMain at indices 0 to 4, all required.
 * serialize writes them in that index order. deserialize records each arrival as one bit of a mask
 * and leaves the completeness check to the AnalyticsCameraDetection constructor that takes the
 * mask.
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
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

import org.jetbrains.annotations.NotNull;

import yads.ExhaustiveBranchHelper;

public final class AnalyticsCameraDetection$$serializer implements GeneratedSerializer {

    /**
     * INSTANCE must precede the static block, which passes it to the descriptor, because static
     * initializers run in textual order.
     */
    public static final AnalyticsCameraDetection$$serializer INSTANCE = new AnalyticsCameraDetection$$serializer();
    @NotNull
    private static final SerialDescriptor descriptor;

    static {
        // The element count of 5 and the order of the addElement calls fix the indices that every
        // other method here relies on.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.yandex.smartcamera.search2.analytics.AnalyticsCameraDetection", INSTANCE, 5);
        pluginGeneratedSerialDescriptor.addElement("markerId", false);
        pluginGeneratedSerialDescriptor.addElement("detectorClass", false);
        pluginGeneratedSerialDescriptor.addElement("isVisible", false);
        pluginGeneratedSerialDescriptor.addElement("bbox", false);
        pluginGeneratedSerialDescriptor.addElement("isMain", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override // kotlinx.serialization.KSerializer, kotlinx.serialization.SerializationStrategy, kotlinx.serialization.DeserializationStrategy
    public Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(serialDescriptor);
        String markerId = null;
        String detectorClass = null;
        Box box = null;
        // The false and null starting values are only placeholders. If a field never arrives, its
        // bit stays clear and the constructor rejects the object instead of keeping the
        // placeholder.
        boolean isVisible = false;
        int seenFields = 0;
        boolean isMain = false;
        boolean decoding = true;
        while (decoding) {
            int decodeElementIndex = beginStructure.decodeElementIndex(serialDescriptor);
            // Each index sets a distinct bit: 1, 2, 4, 8 and 16 for indices 0 to 4. -1 ends the
            // loop, and any other index calls unknownElement and returns null.
            if (decodeElementIndex == -1) {
                decoding = false;
            } else if (decodeElementIndex == 0) {
                markerId = beginStructure.decodeStringElement(serialDescriptor, 0);
                seenFields |= 1;
            } else if (decodeElementIndex == 1) {
                detectorClass = beginStructure.decodeStringElement(serialDescriptor, 1);
                seenFields |= 2;
            } else if (decodeElementIndex == 2) {
                isVisible = beginStructure.decodeBooleanElement(serialDescriptor, 2);
                seenFields |= 4;
            } else if (decodeElementIndex == 3) {
                // The Box read so far is passed as previousValue, for the case where the bbox key
                // appears more than once.
                box = (Box) beginStructure.decodeSerializableElement(serialDescriptor, 3, Box$$serializer.INSTANCE, box);
                seenFields |= 8;
            } else if (decodeElementIndex == 4) {
                isMain = beginStructure.decodeBooleanElement(serialDescriptor, 4);
                seenFields |= 16;
            } else {
                ExhaustiveBranchHelper.unknownElement(decodeElementIndex);
                return null;
            }
        }
        beginStructure.endStructure(serialDescriptor);
        // For example, input missing only isMain gives seenFields 1+2+4+8 = 15. Since 15 & 31 is
        // not 31, construction fails.
        return new AnalyticsCameraDetection(seenFields, markerId, detectorClass, isVisible, box, isMain);
    }

    @Override // kotlinx.serialization.KSerializer, kotlinx.serialization.SerializationStrategy, kotlinx.serialization.DeserializationStrategy
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override // kotlinx.serialization.SerializationStrategy
    public void serialize(Encoder encoder, Object value) {
        AnalyticsCameraDetection obj = (AnalyticsCameraDetection) value;
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder beginStructure = encoder.beginStructure(serialDescriptor);
        // The write order and indices must match the descriptor, since the decoder maps index 3 to
        // Box and indices 2 and 4 to booleans.
        beginStructure.encodeStringElement(serialDescriptor, 0, obj.markerId);
        beginStructure.encodeStringElement(serialDescriptor, 1, obj.detectorClass);
        beginStructure.encodeBooleanElement(serialDescriptor, 2, obj.isVisible);
        beginStructure.encodeSerializableElement(serialDescriptor, 3, Box$$serializer.INSTANCE, obj.bbox);
        beginStructure.encodeBooleanElement(serialDescriptor, 4, obj.isMain);
        beginStructure.endStructure(serialDescriptor);
    }

    @Override // kotlinx.serialization.internal.GeneratedSerializer
    public KSerializer[] childSerializers() {
        // One BooleanSerializer serves both boolean elements, and the array positions follow the
        // descriptor indices.
        BooleanSerializer booleanSerializer = BooleanSerializer.INSTANCE;
        return new KSerializer[]{StringSerializer.INSTANCE, StringSerializer.INSTANCE, booleanSerializer, Box$$serializer.INSTANCE, booleanSerializer};
    }
}
