/*
 * Converts a PromoState to a one-element structure and back for kotlinx.serialization. A single
 * shared instance owns the descriptor, which the static block builds once with one required
 * element named recordedShows. Serialize and deserialize both walk that descriptor. Both take the
 * serializer for element 0 from PromoState.$childSerializers, so the two directions use the same
 * lazily built serializer. Deserialize only records which elements it saw and leaves the
 * missing-field check to the PromoState constructor.
 */
package com.yandex.browser.lib.promo.features.limiter.model;

import java.util.List;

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

import yads.UnknownElement$$ExternalSyntheticLambda0;

public final class PromoState$$serializer implements GeneratedSerializer {

    public static final PromoState$$serializer INSTANCE;
    @NotNull
    private static final SerialDescriptor descriptor;

    static {
        PromoState$$serializer promoState$$serializer = new PromoState$$serializer();
        INSTANCE = promoState$$serializer;
        // The count 1 must match the single addElement call below. The element is added with
        // optional set to false, so it is required.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.yandex.browser.lib.promo.features.limiter.model.PromoState", promoState$$serializer, 1);
        pluginGeneratedSerialDescriptor.addElement("recordedShows", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override // kotlinx.serialization.internal.GeneratedSerializer
    public final KSerializer[] childSerializers() {
        return new KSerializer[]{(KSerializer) PromoState.$childSerializers[0].getValue()};
    }

    @Override // kotlinx.serialization.DeserializationStrategy
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override // kotlinx.serialization.SerializationStrategy
    public final void serialize(Encoder encoder, Object value) {
        PromoState promoState = (PromoState) value;
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder compositeEncoderBeginStructure = encoder.beginStructure(serialDescriptor);
        compositeEncoderBeginStructure.encodeSerializableElement(serialDescriptor, 0, (KSerializer) PromoState.$childSerializers[0].getValue(), promoState.recordedShows);
        compositeEncoderBeginStructure.endStructure(serialDescriptor);
    }

    @Override // kotlinx.serialization.DeserializationStrategy
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder compositeDecoderBeginStructure = decoder.beginStructure(serialDescriptor);
        Lazy[] lazyArr = PromoState.$childSerializers;
        compositeDecoderBeginStructure.getClass();
        // Bit mask of elements read; only bit 0 exists, and it is set once recordedShows has been
        // decoded.
        int seenFields = 0;
        boolean decoding = true;
        List list = null;
        while (decoding) {
            int elementIndex = compositeDecoderBeginStructure.decodeElementIndex(serialDescriptor);
            // -1 is the decoder's end-of-structure marker, so the loop stops only when the input
            // has no more elements.
            if (elementIndex == -1) {
                decoding = false;
            } else {
                // Any index other than 0 goes to the unknown-element helper, and the method then
                // returns null instead of a state.
                if (elementIndex != 0) {
                    // Unexpected element index
                    UnknownElement$$ExternalSyntheticLambda0.m(elementIndex);
                    return null;
                }
                // The list decoded so far is passed back in, so if the input repeats the element
                // the decoder receives the earlier value, and the last result is kept.
                list = (List) compositeDecoderBeginStructure.decodeSerializableElement(serialDescriptor, 0, (KSerializer) lazyArr[0].getValue(), list);
                seenFields = 1;
            }
        }
        compositeDecoderBeginStructure.endStructure(serialDescriptor);
        // With empty input, seenFields stays 0 and list stays null, so the constructor reports
        // recordedShows as missing.
        return new PromoState(seenFields, list);
    }
}
