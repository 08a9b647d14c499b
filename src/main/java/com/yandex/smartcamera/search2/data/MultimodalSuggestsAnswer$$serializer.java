/*
 * Converts MultimodalSuggestsAnswer, whose one required element "suggests" is a list of
 * SuggestItem values. The list serializer is not kept in this class. childSerializers, deserialize
 * and serialize each fetch it from MultimodalSuggestsAnswer.$childSerializers[0], so all three
 * share one lazily created ListSerializer. Decoding records presence in a mask and leaves the
 * required-field check to the constructor.
 */
package com.yandex.smartcamera.search2.data;

import java.util.List;

import kotlin.Lazy;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import org.jetbrains.annotations.NotNull;

public final class MultimodalSuggestsAnswer$$serializer implements GeneratedSerializer {

    @NotNull
    public static final MultimodalSuggestsAnswer$$serializer INSTANCE;

    @NotNull
    private static final SerialDescriptor descriptor;
    static {
        MultimodalSuggestsAnswer$$serializer multimodalSuggestsAnswerSerializer = new MultimodalSuggestsAnswer$$serializer();
        INSTANCE = multimodalSuggestsAnswerSerializer;
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.yandex.smartcamera.search2.data.MultimodalSuggestsAnswer", multimodalSuggestsAnswerSerializer, 1);
        pluginGeneratedSerialDescriptor.addElement("suggests", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    public final KSerializer[] childSerializers() {
        // getValue builds the list serializer on first access, and later calls reuse the published
        // value.
        return new KSerializer[]{(KSerializer) MultimodalSuggestsAnswer.$childSerializers[0].getValue()};
    }

    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(serialDescriptor);
        // The lazy array is read once before the loop, but the serializer itself is created only
        // when the element is actually decoded.
        Lazy[] lazyArr = MultimodalSuggestsAnswer.$childSerializers;
        beginStructure.getClass();
        Object suggests = null;
        int seen = 0;
        boolean reading = true;
        while (reading) {
            int elementIndex = beginStructure.decodeElementIndex(serialDescriptor);
            if (elementIndex != -1) {
                if (elementIndex != 0) {
                    throw new UnknownFieldException(elementIndex);
                }
                // On a repeated key the earlier decoded list is passed back in. Setting seen to 1
                // satisfies the constructor's required-field check.
                suggests = beginStructure.decodeSerializableElement(serialDescriptor, 0, (KSerializer) lazyArr[0].getValue(), suggests);
                seen = 1;
            } else {
                reading = false;
            }
        }
        beginStructure.endStructure(serialDescriptor);
        return new MultimodalSuggestsAnswer(seen, (List) suggests);
    }

    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    public final void serialize(Encoder encoder, Object obj) {
        MultimodalSuggestsAnswer multimodalSuggestsAnswer = (MultimodalSuggestsAnswer) obj;
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder beginStructure = encoder.beginStructure(serialDescriptor);
        // The list is always written because the element is declared required.
        beginStructure.encodeSerializableElement(serialDescriptor, 0, (KSerializer) MultimodalSuggestsAnswer.$childSerializers[0].getValue(), multimodalSuggestsAnswer.suggests);
        beginStructure.endStructure(serialDescriptor);
    }
}
