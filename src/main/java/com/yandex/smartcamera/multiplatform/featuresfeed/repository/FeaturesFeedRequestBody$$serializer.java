/*
 * Converts FeaturesFeedRequestBody to and from the kotlinx.serialization format through one shared
 * INSTANCE and a descriptor built once in the static block. The descriptor lists a single element,
 * "features", and both directions take its serializer from slot 0 of the body's lazy
 * $childSerializers, so reading and writing use the same string-keyed map serializer. deserialize
 * records which elements arrived in a bit mask and hands it to the body's two-argument
 * constructor, which rejects a body without "features".
 */
package com.yandex.smartcamera.multiplatform.featuresfeed.repository;

import java.util.Map;

import kotlin.Lazy;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import org.jetbrains.annotations.NotNull;

import yads.SerializationErrors$$ExternalSyntheticLambda0;

public final class FeaturesFeedRequestBody$$serializer implements GeneratedSerializer {

    @NotNull
    public static final FeaturesFeedRequestBody$$serializer INSTANCE;

    @NotNull
    private static final SerialDescriptor descriptor;

    static {
        FeaturesFeedRequestBody$$serializer featuresFeedRequestBody$$serializer = new FeaturesFeedRequestBody$$serializer();
        INSTANCE = featuresFeedRequestBody$$serializer;
        // The element count 1 must match the addElement calls below, and index 0 is the only
        // element index either direction uses.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.yandex.smartcamera.multiplatform.featuresfeed.repository.FeaturesFeedRequestBody", featuresFeedRequestBody$$serializer, 1);
        // Passing false marks "features" as required rather than optional.
        pluginGeneratedSerialDescriptor.addElement("features", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override // kotlinx.serialization.KSerializer, kotlinx.serialization.SerializationStrategy
    @NotNull
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override // kotlinx.serialization.internal.GeneratedSerializer
    @NotNull
    public final KSerializer[] childSerializers() {
        // Reports the same lazily built map serializer that deserialize and serialize use at index
        // 0.
        return new KSerializer[]{(KSerializer) FeaturesFeedRequestBody.$childSerializers[0].getValue()};
    }

    @Override // kotlinx.serialization.DeserializationStrategy
    public final Object deserialize(@NotNull Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(serialDescriptor);
        Lazy[] lazyArr = FeaturesFeedRequestBody.$childSerializers;
        Map map = null;
        boolean hasMoreElements = true;
        // one bit per element that was read
        int seenMask = 0;
        while (hasMoreElements) {
            // The decoder returns -1 once no elements remain, which ends the loop; otherwise it
            // gives the index of the next element found in the input.
            int decodeElementIndex = beginStructure.decodeElementIndex(serialDescriptor);
            if (decodeElementIndex == -1) {
                hasMoreElements = false;
            } else if (decodeElementIndex == 0) {
                // The map read so far is passed as the previous value, so a repeated "features"
                // entry is decoded with the earlier map available.
                map = (Map) beginStructure.decodeSerializableElement(serialDescriptor, 0, (KSerializer) lazyArr[0].getValue(), map);
                // Bit 0 records that the required element was read: for input with a "features"
                // object the mask ends as 1, for an empty object it stays 0.
                seenMask = 1;
            } else {
                SerializationErrors$$ExternalSyntheticLambda0.m(decodeElementIndex);
                return null;
            }
        }
        beginStructure.endStructure(serialDescriptor);
        // The constructor throws a missing-field error when bit 0 of the mask is clear.
        return new FeaturesFeedRequestBody(seenMask, map);
    }

    @Override // kotlinx.serialization.SerializationStrategy
    public final void serialize(Encoder encoder, Object obj) {
        FeaturesFeedRequestBody featuresFeedRequestBody = (FeaturesFeedRequestBody) obj;
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder beginStructure = encoder.beginStructure(serialDescriptor);
        // The features map is always written as element 0, even when it is empty.
        beginStructure.encodeSerializableElement(serialDescriptor, 0, (KSerializer) FeaturesFeedRequestBody.$childSerializers[0].getValue(), featuresFeedRequestBody.features);
        beginStructure.endStructure(serialDescriptor);
    }
}
