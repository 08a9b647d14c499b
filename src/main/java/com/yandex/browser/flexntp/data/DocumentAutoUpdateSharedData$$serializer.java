/*
 * Reads and writes DocumentAutoUpdateSharedData as a structure with one required long element,
 * autoUpdateIntervalSeconds. deserialize reads elements until the decoder reports the end, keeping
 * the last value and a mask of the elements seen. The DocumentAutoUpdateSharedData constructor
 * then checks that mask and throws when the field was absent. serialize writes the value at index
 * 0.
 */
package com.yandex.browser.flexntp.data;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import org.jetbrains.annotations.NotNull;

public final class DocumentAutoUpdateSharedData$$serializer implements GeneratedSerializer {
    public static final DocumentAutoUpdateSharedData$$serializer INSTANCE;
    @NotNull
    private static final SerialDescriptor descriptor;

    static {
        DocumentAutoUpdateSharedData$$serializer documentAutoUpdateSharedData$$serializer = new DocumentAutoUpdateSharedData$$serializer();
        INSTANCE = documentAutoUpdateSharedData$$serializer;
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.yandex.browser.flexntp.data.DocumentAutoUpdateSharedData", documentAutoUpdateSharedData$$serializer, 1);
        // false makes the element required, so the missing field check can fail.
        pluginGeneratedSerialDescriptor.addElement("autoUpdateIntervalSeconds", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override // kotlinx.serialization.internal.GeneratedSerializer
    public final KSerializer[] childSerializers() {
        // Child serializers follow element index order; index 0 is the long.
        return new KSerializer[]{LongSerializer.INSTANCE};
    }

    @Override // kotlinx.serialization.DeserializationStrategy
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(serialDescriptor);
        beginStructure.getClass();
        boolean z = true;
        // The value stays 0 until the element is read, but the constructor rejects that case
        // through the mask, so 0 is never taken as a default.
        long j = 0;
        int i = 0;
        while (z) {
            int decodeElementIndex = beginStructure.decodeElementIndex(serialDescriptor);
            // -1 means the decoder has no elements left.
            if (decodeElementIndex == -1) {
                z = false;
            } else {
                if (decodeElementIndex != 0) {
                    // Indexes other than 0 are not in the descriptor and abort decoding.
                    throw new UnknownFieldException(decodeElementIndex);
                }
                // A repeated element overwrites the earlier value.
                j = beginStructure.decodeLongElement(serialDescriptor, 0);
                i = 1;
            }
        }
        beginStructure.endStructure(serialDescriptor);
        // For {"autoUpdateIntervalSeconds":60} the mask is 1 and the interval 60; for {} the mask
        // is 0 and construction fails.
        return new DocumentAutoUpdateSharedData(i, j);
    }

    @Override // kotlinx.serialization.KSerializer, kotlinx.serialization.SerializationStrategy, kotlinx.serialization.DeserializationStrategy
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override // kotlinx.serialization.SerializationStrategy
    public final void serialize(Encoder encoder, Object obj) {
        DocumentAutoUpdateSharedData documentAutoUpdateSharedData = (DocumentAutoUpdateSharedData) obj;
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder beginStructure = encoder.beginStructure(serialDescriptor);
        beginStructure.encodeLongElement(serialDescriptor, 0, documentAutoUpdateSharedData.autoUpdateIntervalSeconds);
        beginStructure.endStructure(serialDescriptor);
    }
}
