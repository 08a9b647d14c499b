/*
 * kotlinx.serialization serializer for CanShowResponse with two elements at fixed indices: 0 is
 * canShow (boolean) and 1 is reason (nullable string). The static block creates the single
 * INSTANCE and builds its descriptor. deserialize reads elements in whatever order the decoder
 * reports them and records each one as a bit in a mask. It then passes the mask to
 * CanShowResponse's checking constructor, which rejects input that lacks a field. serialize always
 * writes both elements in index order.
 */
package com.yandex.browser.lib.promo.features.limiter.model;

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

import ru.yandex.mt.feedback.ui.FeedbackUiKt;

import yads.bl0$$ExternalSyntheticLambda0;

public final class CanShowResponse$$serializer implements GeneratedSerializer {
    public static final CanShowResponse$$serializer INSTANCE;
    @NotNull
    private static final SerialDescriptor descriptor;

    static {
        CanShowResponse$$serializer canShowResponse$$serializer = new CanShowResponse$$serializer();
        INSTANCE = canShowResponse$$serializer;
        // The element count 2 must match the addElement calls below; the first argument is the
        // serial name.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.yandex.browser.lib.promo.features.limiter.model.CanShowResponse", canShowResponse$$serializer, 2);
        // false marks the element as not optional, so both are required. The order of the calls
        // fixes indices 0 and 1, which decode and encode use.
        pluginGeneratedSerialDescriptor.addElement("canShow", false);
        pluginGeneratedSerialDescriptor.addElement("reason", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Entries must follow element index order; reason's serializer is wrapped to accept null.
        return new KSerializer[]{BooleanSerializer.INSTANCE, FeedbackUiKt.getNullable(StringSerializer.INSTANCE)};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(serialDescriptor);
        beginStructure.getClass();
        boolean canShow = false;
        String reason = null;
        // Bit 1 marks canShow and bit 2 marks reason. Input holding only canShow leaves the mask
        // at 1, and the constructor then throws because it needs 3.
        int seenFields = 0;
        boolean decoding = true;
        while (decoding) {
            // -1 means the decoder has no more elements and ends the loop; other values are
            // element indices.
            int decodeElementIndex = beginStructure.decodeElementIndex(serialDescriptor);
            if (decodeElementIndex != -1) {
                if (decodeElementIndex != 0) {
                    if (decodeElementIndex != 1) {
                        bl0$$ExternalSyntheticLambda0.m(decodeElementIndex);
                        // Indices other than 0, 1 and -1 leave the method here with null.
                        return null;
                    }
                    // The current reason is passed as the previous value, so a repeated key takes
                    // the later value. Null is accepted.
                    reason = (String) beginStructure.decodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, reason);
                    seenFields |= 2;
                } else {
                    canShow = beginStructure.decodeBooleanElement(serialDescriptor, 0);
                    seenFields = 1 | seenFields;
                }
            } else {
                decoding = false;
            }
        }
        // Closes the structure after the last element and before the object is built.
        beginStructure.endStructure(serialDescriptor);
        return new CanShowResponse(seenFields, canShow, reason);
    }

    @Override
    @NotNull
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        CanShowResponse canShowResponse = (CanShowResponse) obj;
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder beginStructure = encoder.beginStructure(serialDescriptor);
        // Both elements are always written, reason even when null, so output holds both keys and
        // decodes back without a missing-field error.
        beginStructure.encodeBooleanElement(serialDescriptor, 0, canShowResponse.canShow);
        beginStructure.encodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, canShowResponse.reason);
        beginStructure.endStructure(serialDescriptor);
    }
}
