/*
 * Converts ProtoContextAliceState to and from a kotlinx.serialization structure with two required
 * elements, url at index 0 and isSheetOpen at index 1. The static descriptor is built once at
 * class load and shared by serialize, deserialize and getDescriptor. Decoding takes elements in
 * whatever order the decoder reports them and records each arrival in a bitmask. The check that
 * both elements arrived is left to the ProtoContextAliceState constructor that receives that mask.
 */
package com.yandex.browser.session.tabstates.impl.proto;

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

import yads.UnknownIndexThrower;

public final class ProtoContextAliceState$$serializer implements GeneratedSerializer {
    public static final ProtoContextAliceState$$serializer INSTANCE = new ProtoContextAliceState$$serializer();
    @NotNull
    private static final SerialDescriptor descriptor;

    static {
        // Two elements are declared, each added with optional set to false, so both are required.
        // Each pushAnnotation attaches a ProtoNumber annotation to the element added just before
        // it, so reordering these calls would pair annotations with the wrong fields.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor =
                new PluginGeneratedSerialDescriptor("com.yandex.browser.session.tabstates.impl." +
                "proto.ProtoContextAliceState",
                INSTANCE, 2);
        pluginGeneratedSerialDescriptor.addElement("url", false);
        pluginGeneratedSerialDescriptor.pushAnnotation(
                new ProtoNeuroState$$serializer$annotationImpl$kotlinx_serialization_protobuf_ProtoNumber$0(1, 3));
        pluginGeneratedSerialDescriptor.addElement("isSheetOpen", false);
        pluginGeneratedSerialDescriptor.pushAnnotation(
                new ProtoNeuroState$$serializer$annotationImpl$kotlinx_serialization_protobuf_ProtoNumber$0(2, 3));
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @NotNull
    @Override
    public final KSerializer[] childSerializers() {
        // Array order must match the descriptor indices: StringSerializer passed through
        // FeedbackUiKt.getNullable for url, then BooleanSerializer for the flag.
        return new KSerializer[]{FeedbackUiKt.getNullable(StringSerializer.INSTANCE),
                BooleanSerializer.INSTANCE};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(serialDescriptor);
        beginStructure.getClass();
        String url = null;
        boolean isSheetOpen = false;
        // Bit 0 marks url as seen and bit 1 marks isSheetOpen; for example, a stream holding only
        // isSheetOpen ends with seenFields 2.
        int seenFields = 0;
        boolean reading = true;
        while (reading) {
            int decodeElementIndex = beginStructure.decodeElementIndex(serialDescriptor);
            // -1 is the decoder's done marker and ends the loop. Any index other than 0, 1 or -1
            // is handed to UnknownIndexThrower, and the method then returns null.
            if (decodeElementIndex == -1) {
                reading = false;
            } else if (decodeElementIndex == 0) {
                url = (String) beginStructure.decodeNullableSerializableElement(serialDescriptor, 0,
                        StringSerializer.INSTANCE, url);
                seenFields |= 1;
            } else if (decodeElementIndex == 1) {
                isSheetOpen = beginStructure.decodeBooleanElement(serialDescriptor, 1);
                seenFields |= 2;
            } else {
                UnknownIndexThrower.throwUnknownIndex(decodeElementIndex);
                return null;
            }
        }
        beginStructure.endStructure(serialDescriptor);
        // The bitmask is forwarded so the constructor can reject input that lacked either element.
        return new ProtoContextAliceState(seenFields, url, isSheetOpen);

    }

    @Override
    @NotNull
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        ProtoContextAliceState protoContextAliceState = (ProtoContextAliceState) obj;
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder beginStructure = encoder.beginStructure(serialDescriptor);
        // Both elements are written in index order on every call, a null url included, through the
        // nullable encode call.
        beginStructure.encodeNullableSerializableElement(serialDescriptor, 0,
                StringSerializer.INSTANCE, protoContextAliceState.getUrl());
        beginStructure.encodeBooleanElement(serialDescriptor, 1, protoContextAliceState.isSheetOpen());
        beginStructure.endStructure(serialDescriptor);
    }
}
