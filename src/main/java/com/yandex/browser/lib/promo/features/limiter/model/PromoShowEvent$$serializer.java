/*
 * kotlinx.serialization serializer for PromoShowEvent with three elements at fixed indices: 0 is
 * id (string), 1 is type (PromoType) and 2 is showTime (long). The static block creates the single
 * INSTANCE and its descriptor. The PromoType serializer is not held here. It is read each time
 * from slot 1 of PromoShowEvent.$childSerializers, whose lazy value is built on first use.
 * deserialize collects seen elements as bits and leaves the required-field check to
 * PromoShowEvent's mask constructor. serialize writes all three elements in index order.
 */
package com.yandex.browser.lib.promo.features.limiter.model;

import kotlin.Lazy;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

import org.jetbrains.annotations.NotNull;

import yads.bl0$$ExternalSyntheticLambda0;

public final class PromoShowEvent$$serializer implements GeneratedSerializer {
    public static final PromoShowEvent$$serializer INSTANCE;
    @NotNull
    private static final SerialDescriptor descriptor;

    static {
        PromoShowEvent$$serializer promoShowEvent$$serializer = new PromoShowEvent$$serializer();
        INSTANCE = promoShowEvent$$serializer;
        // The element count 3 must match the three addElement calls below.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.yandex.browser.lib.promo.features.limiter.model.PromoShowEvent", promoShowEvent$$serializer, 3);
        // All three are marked not optional, and call order fixes indices 0, 1 and 2, which decode
        // and encode use.
        pluginGeneratedSerialDescriptor.addElement("id", false);
        pluginGeneratedSerialDescriptor.addElement("type", false);
        pluginGeneratedSerialDescriptor.addElement("showTime", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        Lazy[] lazyArr = PromoShowEvent.$childSerializers;
        // Entries follow element index order; only type's serializer comes from the lazy table.
        return new KSerializer[]{StringSerializer.INSTANCE, (KSerializer) lazyArr[1].getValue(), LongSerializer.INSTANCE};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(serialDescriptor);
        Lazy[] lazyArr = PromoShowEvent.$childSerializers;
        beginStructure.getClass();
        boolean decoding = true;
        // Bits are 1 for id, 2 for type and 4 for showTime. For example, input with id and
        // showTime but no type gives 1 | 4 = 5, and the constructor throws because 5 & 7 is not 7.
        int seenFields = 0;
        String id = null;
        PromoType promoType = null;
        // Stays 0 only if showTime is absent, in which case construction fails anyway.
        long showTime = 0;
        while (decoding) {
            // -1 ends the loop; any other value selects the element to read.
            int decodeElementIndex = beginStructure.decodeElementIndex(serialDescriptor);
            if (decodeElementIndex != -1) {
                if (decodeElementIndex != 0) {
                    if (decodeElementIndex != 1) {
                        if (decodeElementIndex != 2) {
                            bl0$$ExternalSyntheticLambda0.m(decodeElementIndex);
                            // Indices outside 0 to 2 (and not -1) leave the method here with null.
                            return null;
                        }
                        showTime = beginStructure.decodeLongElement(serialDescriptor, 2);
                        seenFields |= 4;
                    } else {
                        // The earlier promoType is passed as the previous value, so a repeated key
                        // takes the later value.
                        promoType = (PromoType) beginStructure.decodeSerializableElement(serialDescriptor, 1, (KSerializer) lazyArr[1].getValue(), promoType);
                        seenFields |= 2;
                    }
                } else {
                    id = beginStructure.decodeStringElement(serialDescriptor, 0);
                    seenFields |= 1;
                }
            } else {
                decoding = false;
            }
        }
        // Closes the structure once the decoder reports no more elements, before the object is
        // built.
        beginStructure.endStructure(serialDescriptor);
        return new PromoShowEvent(seenFields, id, promoType, showTime);
    }

    @Override
    @NotNull
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        PromoShowEvent promoShowEvent = (PromoShowEvent) obj;
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder beginStructure = encoder.beginStructure(serialDescriptor);
        Lazy[] lazyArr = PromoShowEvent.$childSerializers;
        // Writes elements in index order. The showTimeMillis field is stored under the element
        // name "showTime".
        beginStructure.encodeStringElement(serialDescriptor, 0, promoShowEvent.id);
        beginStructure.encodeSerializableElement(serialDescriptor, 1, (KSerializer) lazyArr[1].getValue(), promoShowEvent.type);
        beginStructure.encodeLongElement(serialDescriptor, 2, promoShowEvent.showTimeMillis);
        beginStructure.endStructure(serialDescriptor);
    }
}
