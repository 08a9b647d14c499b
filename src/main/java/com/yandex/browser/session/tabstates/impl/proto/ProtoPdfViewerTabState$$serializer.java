/*
 * Writes and reads ProtoPdfViewerTabState as a structure named PdfViewerState with four required
 * elements: title, tabId, thumbnailId and pdfViewerUri, tagged with protobuf numbers 1 to 4. The
 * descriptor is built once in the static block and used by every method. serialize emits the
 * elements in index order, using UUIDSerializer for the thumbnail id. deserialize accepts them in
 * any order, sets one bit per element read, and hands the mask to the class's checking
 * constructor.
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

public final class ProtoPdfViewerTabState$$serializer
        implements GeneratedSerializer {

    public static final ProtoPdfViewerTabState$$serializer INSTANCE = new ProtoPdfViewerTabState$$serializer();

    @NotNull
    private static final SerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor serialDesc =
                new PluginGeneratedSerialDescriptor("PdfViewerState", INSTANCE, 4);
        serialDesc.addElement("title", false);
        // Each ProtoNumber follows its addElement and attaches to that element. The numbers are
        // the wire tags, so renumbering breaks reading of previously stored tabs.
        serialDesc.pushAnnotation(new ProtoNeuroState$$serializer$annotationImpl$kotlinx_serialization_protobuf_ProtoNumber$0(1, 5));
        serialDesc.addElement("tabId", false);
        serialDesc.pushAnnotation(new ProtoNeuroState$$serializer$annotationImpl$kotlinx_serialization_protobuf_ProtoNumber$0(2, 5));
        serialDesc.addElement("thumbnailId", false);
        serialDesc.pushAnnotation(new ProtoNeuroState$$serializer$annotationImpl$kotlinx_serialization_protobuf_ProtoNumber$0(3, 5));
        serialDesc.addElement("pdfViewerUri", false);
        serialDesc.pushAnnotation(new ProtoNeuroState$$serializer$annotationImpl$kotlinx_serialization_protobuf_ProtoNumber$0(4, 5));
        descriptor = serialDesc;
    }

    @Override
    public final KSerializer[] childSerializers() {
        KSerializer[] serializes = new KSerializer[4];
        StringSerializer serializer = StringSerializer.INSTANCE;
        // title, thumbnailId and pdfViewerUri go through FeedbackUiKt.getNullable, while tabId
        // uses IntSerializer directly. This mirrors the nullable and int calls in serialize and
        // deserialize.
        serializes[0] = FeedbackUiKt.getNullable(serializer);
        serializes[1] = IntSerializer.INSTANCE;
        serializes[2] = FeedbackUiKt.getNullable(UUIDSerializer.INSTANCE);
        serializes[3] = FeedbackUiKt.getNullable(serializer);
        return serializes;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDesc = descriptor;
        CompositeDecoder composite = decoder.beginStructure(serialDesc);
        int seen = 0;
        // tabId defaults to 0 and the other fields to null until their element is read. The mask,
        // not these defaults, decides whether the result is accepted.
        int tabId = 0;
        String title = null;
        String pdfViewerUri = null;
        UUID thumbnailId = null;
        boolean reading = true;
        while (reading) {
            // Bits map as title 1, tabId 2, thumbnailId 4 and pdfViewerUri 8, so a stream
            // containing every element gives 15.
            int index = composite.decodeElementIndex(serialDesc);
            if (index != -1) {
                if (index != 0) {
                    if (index != 1) {
                        if (index != 2) {
                            if (index == 3) {
                                pdfViewerUri = (String) composite.decodeNullableSerializableElement(serialDesc, 3, StringSerializer.INSTANCE, pdfViewerUri);
                                seen |= 8;
                            } else {
                                // An index outside 0 to 3 goes to bl0$$ExternalSyntheticLambda0.m,
                                // and decoding returns null.
                                bl0$$ExternalSyntheticLambda0.m(index);
                                return null;
                            }
                        } else {
                            thumbnailId = (UUID) composite.decodeNullableSerializableElement(serialDesc, 2, UUIDSerializer.INSTANCE, thumbnailId);
                            seen |= 4;
                        }
                    } else {
                        tabId = composite.decodeIntElement(serialDesc, 1);
                        seen |= 2;
                    }
                } else {
                    title = (String) composite.decodeNullableSerializableElement(serialDesc, 0, StringSerializer.INSTANCE, title);
                    seen |= 1;
                }
            } else {
                reading = false;
            }
        }

        composite.endStructure(serialDesc);
        // Arguments follow the constructor's order (tabId, then title, pdfViewerUri and
        // thumbnailId), not the element order.
        return new ProtoPdfViewerTabState(seen, tabId, title, pdfViewerUri, thumbnailId);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        ProtoPdfViewerTabState state = (ProtoPdfViewerTabState) obj;
        SerialDescriptor serialDesc = descriptor;
        CompositeEncoder composite = encoder.beginStructure(serialDesc);
        StringSerializer serializer = StringSerializer.INSTANCE;
        // A null title, thumbnail id or URI is written through the nullable path; tabId is always
        // written as an int.
        composite.encodeNullableSerializableElement(serialDesc, 0, serializer, state.title);
        composite.encodeIntElement(serialDesc, 1, state.tabId);
        composite.encodeNullableSerializableElement(serialDesc, 2, UUIDSerializer.INSTANCE, state.thumbnailId);
        composite.encodeNullableSerializableElement(serialDesc, 3, serializer, state.pdfViewerUri);
        composite.endStructure(serialDesc);
    }
}
