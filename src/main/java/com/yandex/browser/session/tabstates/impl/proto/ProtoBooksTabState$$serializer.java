/*
 * Writes and reads ProtoBooksTabState through kotlinx.serialization, using one shared instance and
 * a two-element descriptor built once. serialize writes tabId and then thumbnailId. deserialize
 * takes elements in whatever order the decoder reports and tracks them in a bit mask. It hands
 * both values to the synthetic constructor of ProtoBooksTabState, which requires both.
 */
package com.yandex.browser.session.tabstates.impl.proto;

import com.yandex.browser.session.tabstates.impl.proto.serializers.UUIDSerializer;

import java.util.UUID;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import org.jetbrains.annotations.NotNull;

import ru.yandex.mt.feedback.ui.FeedbackUiKt;

import yads.bl0$$ExternalSyntheticLambda0;

public final class ProtoBooksTabState$$serializer implements GeneratedSerializer {
    /**
     * Shared stateless instance, also returned by ProtoBooksTabState$Companion.serializer().
     */
    public static final ProtoBooksTabState$$serializer INSTANCE;
    @NotNull
    private static final SerialDescriptor descriptor;

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    static {
        ProtoBooksTabState$$serializer protoBooksTabState$$serializer = new ProtoBooksTabState$$serializer();
        INSTANCE = protoBooksTabState$$serializer;
        // The serial name is BooksState, with two elements. The false passed to addElement marks
        // each as required.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("BooksState", protoBooksTabState$$serializer, 2);
        pluginGeneratedSerialDescriptor.addElement("tabId", false);
        // Each pushAnnotation applies to the element added just before it, so the pairs must stay
        // together.
        pluginGeneratedSerialDescriptor.pushAnnotation(new ProtoNeuroState$$serializer$annotationImpl$kotlinx_serialization_protobuf_ProtoNumber$0(1, 2));
        pluginGeneratedSerialDescriptor.addElement("thumbnailId", false);
        pluginGeneratedSerialDescriptor.pushAnnotation(new ProtoNeuroState$$serializer$annotationImpl$kotlinx_serialization_protobuf_ProtoNumber$0(2, 2));
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        ProtoBooksTabState protoBooksTabState = (ProtoBooksTabState) obj;
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder beginStructure = encoder.beginStructure(serialDescriptor);
        beginStructure.encodeIntElement(serialDescriptor, 0, protoBooksTabState.tabId);
        // A null thumbnailId goes through the nullable path, while tabId is always written.
        beginStructure.encodeNullableSerializableElement(serialDescriptor, 1, UUIDSerializer.INSTANCE, protoBooksTabState.thumbnailId);
        beginStructure.endStructure(serialDescriptor);
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Serializers by element index: a plain int for tabId, and a FeedbackUiKt.getNullable
        // wrapper for the UUID.
        return new KSerializer[]{IntSerializer.INSTANCE, FeedbackUiKt.getNullable(UUIDSerializer.INSTANCE)};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(serialDescriptor);
        beginStructure.getClass();
        UUID uuid = null;
        // Bit 1 marks tabId and bit 2 marks thumbnailId, so 3 means both were read.
        int seenMask = 0;
        boolean reading = true;
        int tabId = 0;
        while (reading) {
            int decodeElementIndex = beginStructure.decodeElementIndex(serialDescriptor);
            // -1 is the decoder's end-of-structure marker. A repeated index simply overwrites the
            // earlier value.
            if (decodeElementIndex != -1) {
                if (decodeElementIndex != 0) {
                    if (decodeElementIndex == 1) {
                        uuid = (UUID) beginStructure.decodeNullableSerializableElement(serialDescriptor, 1, UUIDSerializer.INSTANCE, uuid);
                        seenMask |= 2;
                    } else {
                        // An unknown index ends decoding here without creating a state.
                        bl0$$ExternalSyntheticLambda0.m(decodeElementIndex);
                        return null;
                    }
                } else {
                    tabId = beginStructure.decodeIntElement(serialDescriptor, 0);
                    seenMask |= 1;
                }
            } else {
                reading = false;
            }
        }
        beginStructure.endStructure(serialDescriptor);
        // A record with only tabId gives mask 1, which the constructor rejects.
        return new ProtoBooksTabState(seenMask, tabId, uuid);
    }
}
