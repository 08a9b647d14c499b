/*
 * Encodes and decodes PromoRequestBody as a structure with one element, features. The static block
 * creates the single INSTANCE and a descriptor with that element. childSerializers, deserialize
 * and serialize all take the map serializer from PromoRequestBody.$childSerializers, so both
 * directions use the same lazily built serializer. deserialize records which fields it read in a
 * bitmask and passes it to PromoRequestBody's mask constructor, which decides whether the result
 * is complete.
 */
package com.yandex.smartcamera.multiplatform.promoapi;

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

import yads.ElementIndexErrors;

public final class PromoRequestBody$$serializer implements GeneratedSerializer {
    public static final PromoRequestBody$$serializer INSTANCE;
    @NotNull
    private static final SerialDescriptor descriptor;

    static {
        PromoRequestBody$$serializer promoRequestBody$$serializer = new PromoRequestBody$$serializer();
        INSTANCE = promoRequestBody$$serializer;
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.yandex.smartcamera.multiplatform.promoapi.PromoRequestBody", promoRequestBody$$serializer, 1);
        // The false argument marks features as not optional, so decoding input without it ends in
        // a missing-field error.
        pluginGeneratedSerialDescriptor.addElement("features", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override // kotlinx.serialization.internal.GeneratedSerializer
    public final KSerializer[] childSerializers() {
        return new KSerializer[]{(KSerializer) PromoRequestBody.$childSerializers[0].getValue()};
    }

    @Override // kotlinx.serialization.KSerializer
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(serialDescriptor);
        Lazy[] childSerializers = PromoRequestBody.$childSerializers;
        beginStructure.getClass();
        Object features = null;
        boolean decoding = true;
        int seenFields = 0;
        while (decoding) {
            // An index of -1 is the decoder's end-of-structure signal and ends the loop.
            int decodeElementIndex = beginStructure.decodeElementIndex(serialDescriptor);
            if (decodeElementIndex == -1) {
                decoding = false;
            } else {
                // The descriptor has only element 0, so any other index goes to the unknown-index
                // error path.
                if (decodeElementIndex != 0) {
                    ElementIndexErrors.throwUnknownIndex(decodeElementIndex);
                    return null;
                }
                // The value decoded so far is passed back in, so a repeated features key is
                // decoded with the earlier value as its previous value.
                features = beginStructure.decodeSerializableElement(serialDescriptor, 0, (KSerializer) childSerializers[0].getValue(), features);
                // Sets bit 0 of the seen-fields mask; if features never appears the mask stays 0.
                seenFields = 1;
            }
        }
        beginStructure.endStructure(serialDescriptor);
        return new PromoRequestBody(seenFields, (Map) features);
    }

    @Override // kotlinx.serialization.KSerializer
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override // kotlinx.serialization.SerializationStrategy
    public final void serialize(Encoder encoder, Object value) {
        PromoRequestBody promoRequestBody = (PromoRequestBody) value;
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder beginStructure = encoder.beginStructure(serialDescriptor);
        beginStructure.encodeSerializableElement(serialDescriptor, 0, (KSerializer) PromoRequestBody.$childSerializers[0].getValue(), promoRequestBody.features);
        beginStructure.endStructure(serialDescriptor);
    }
}
