/*
 * Writes and reads ProtoBookViewerTabState through kotlinx.serialization, using one shared
 * instance and a descriptor built once in the static block. serialize emits the six elements in
 * descriptor order, indices 0 to 5. deserialize accepts elements in whatever order the decoder
 * reports, keeps them in locals and records each one it sees in a bit mask. The mask and the
 * values go to the synthetic constructor of ProtoBookViewerTabState, which rejects the result
 * unless all six were seen. The element order in the descriptor, serialize, childSerializers and
 * deserialize must stay in step.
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
import kotlinx.serialization.internal.StringSerializer;

import org.jetbrains.annotations.NotNull;

import ru.yandex.mt.feedback.ui.FeedbackUiKt;

import yads.bl0$$ExternalSyntheticLambda0;

public final class ProtoBookViewerTabState$$serializer implements GeneratedSerializer {
    /**
     * Shared stateless instance, also returned by ProtoBookViewerTabState$Companion.serializer().
     */
    public static final ProtoBookViewerTabState$$serializer INSTANCE;
    @NotNull
    private static final SerialDescriptor descriptor;

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    static {
        ProtoBookViewerTabState$$serializer protoBookViewerTabState$$serializer = new ProtoBookViewerTabState$$serializer();
        INSTANCE = protoBookViewerTabState$$serializer;
        // The serial name is BookViewerState, with six elements. Each addElement passes false for
        // optional, so all six are required, and the decoded mask is checked against that.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("BookViewerState", protoBookViewerTabState$$serializer, 6);
        pluginGeneratedSerialDescriptor.addElement("title", false);
        // pushAnnotation attaches to the element added just before it, so each annotation must
        // directly follow its addElement.
        pluginGeneratedSerialDescriptor.pushAnnotation(new ProtoNeuroState$$serializer$annotationImpl$kotlinx_serialization_protobuf_ProtoNumber$0(1, 1));
        pluginGeneratedSerialDescriptor.addElement("tabId", false);
        pluginGeneratedSerialDescriptor.pushAnnotation(new ProtoNeuroState$$serializer$annotationImpl$kotlinx_serialization_protobuf_ProtoNumber$0(2, 1));
        pluginGeneratedSerialDescriptor.addElement("thumbnailId", false);
        pluginGeneratedSerialDescriptor.pushAnnotation(new ProtoNeuroState$$serializer$annotationImpl$kotlinx_serialization_protobuf_ProtoNumber$0(3, 1));
        pluginGeneratedSerialDescriptor.addElement("bookId", false);
        pluginGeneratedSerialDescriptor.pushAnnotation(new ProtoNeuroState$$serializer$annotationImpl$kotlinx_serialization_protobuf_ProtoNumber$0(4, 1));
        pluginGeneratedSerialDescriptor.addElement("bookUri", false);
        pluginGeneratedSerialDescriptor.pushAnnotation(new ProtoNeuroState$$serializer$annotationImpl$kotlinx_serialization_protobuf_ProtoNumber$0(5, 1));
        pluginGeneratedSerialDescriptor.addElement("bookPath", false);
        pluginGeneratedSerialDescriptor.pushAnnotation(new ProtoNeuroState$$serializer$annotationImpl$kotlinx_serialization_protobuf_ProtoNumber$0(6, 1));
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        ProtoBookViewerTabState protoBookViewerTabState = (ProtoBookViewerTabState) obj;
        SerialDescriptor serialDescriptor = descriptor;
        // Elements are written in index order. Title, thumbnail id and the book strings may be
        // null and go through the nullable path, while tabId is always written as an int.
        CompositeEncoder beginStructure = encoder.beginStructure(serialDescriptor);
        beginStructure.encodeNullableSerializableElement(serialDescriptor, 0, StringSerializer.INSTANCE, protoBookViewerTabState.title);
        beginStructure.encodeIntElement(serialDescriptor, 1, protoBookViewerTabState.tabId);
        beginStructure.encodeNullableSerializableElement(serialDescriptor, 2, UUIDSerializer.INSTANCE, protoBookViewerTabState.thumbnailId);
        beginStructure.encodeNullableSerializableElement(serialDescriptor, 3, StringSerializer.INSTANCE, protoBookViewerTabState.bookId);
        beginStructure.encodeNullableSerializableElement(serialDescriptor, 4, StringSerializer.INSTANCE, protoBookViewerTabState.bookUri);
        beginStructure.encodeNullableSerializableElement(serialDescriptor, 5, StringSerializer.INSTANCE, protoBookViewerTabState.bookPath);
        beginStructure.endStructure(serialDescriptor);
    }

    @Override
    public final KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // Serializers are listed by element index, matching serialize and deserialize. Index 1 is
        // the plain int serializer for tabId, and the other five go through
        // FeedbackUiKt.getNullable.
        return new KSerializer[]{FeedbackUiKt.getNullable(stringSerializer), IntSerializer.INSTANCE, FeedbackUiKt.getNullable(UUIDSerializer.INSTANCE), FeedbackUiKt.getNullable(stringSerializer), FeedbackUiKt.getNullable(stringSerializer), FeedbackUiKt.getNullable(stringSerializer)};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(serialDescriptor);
        beginStructure.getClass();
        UUID uuid = null;
        String title = null;
        String bookId = null;
        String bookUri = null;
        String bookPath = null;
        int tabId = 0;
        // Loop flag and a bit mask of the elements read: title 1, tabId 2, thumbnailId 4, bookId
        // 8, bookUri 16 and bookPath 32. A complete record therefore sums to 63.
        boolean reading = true;
        int seenMask = 0;
        while (reading) {
            // The decoder reports which element comes next, so fields may arrive in any order. A
            // repeated index overwrites the earlier value.
            int decodeElementIndex = beginStructure.decodeElementIndex(serialDescriptor);
            switch (decodeElementIndex) {
                // -1 is the kotlinx.serialization end-of-structure marker, which stops the loop.
                case -1:
                    reading = false;
                    break;
                case 0:
                    // The current value is passed in as the previous value, which
                    // kotlinx.serialization supplies for a repeated element.
                    title = (String) beginStructure.decodeNullableSerializableElement(serialDescriptor, 0, StringSerializer.INSTANCE, title);
                    seenMask |= 1;
                    break;
                case 1:
                    tabId = beginStructure.decodeIntElement(serialDescriptor, 1);
                    seenMask |= 2;
                    break;
                case 2:
                    uuid = (UUID) beginStructure.decodeNullableSerializableElement(serialDescriptor, 2, UUIDSerializer.INSTANCE, uuid);
                    seenMask |= 4;
                    break;
                case 3:
                    bookId = (String) beginStructure.decodeNullableSerializableElement(serialDescriptor, 3, StringSerializer.INSTANCE, bookId);
                    seenMask |= 8;
                    break;
                case 4:
                    bookUri = (String) beginStructure.decodeNullableSerializableElement(serialDescriptor, 4, StringSerializer.INSTANCE, bookUri);
                    seenMask |= 16;
                    break;
                case 5:
                    bookPath = (String) beginStructure.decodeNullableSerializableElement(serialDescriptor, 5, StringSerializer.INSTANCE, bookPath);
                    seenMask |= 32;
                    break;
                default:
                    // Any index other than -1 and 0 to 5 ends decoding here without building a
                    // state.
                    bl0$$ExternalSyntheticLambda0.m(decodeElementIndex);
                    return null;
            }
        }
        beginStructure.endStructure(serialDescriptor);
        // Missing fields are not caught here. For example, a record without bookPath yields mask
        // 31, and the constructor then rejects it.
        return new ProtoBookViewerTabState(seenMask, tabId, title, bookId, bookUri, bookPath, uuid);
    }
}
