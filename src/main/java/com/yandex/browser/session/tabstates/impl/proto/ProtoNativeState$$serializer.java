/*
 * Converts ProtoNativeState to and from a two-element kotlinx.serialization structure:
 * chromiumState as a byte array at index 0 and decompressedSize as an int at index 1. The
 * descriptor is built once in the static block and shared by serialize, deserialize and
 * getDescriptor. Decoding accepts elements in whatever order the decoder yields them and records
 * each arrival in a bitmask. It relies on the ProtoNativeState constructor to reject input missing
 * either element.
 */
package com.yandex.browser.session.tabstates.impl.proto;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.ByteArraySerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import org.jetbrains.annotations.NotNull;

import yads.UnknownIndexThrower;

public final class ProtoNativeState$$serializer implements GeneratedSerializer<ProtoNativeState> {
    public static final ProtoNativeState$$serializer INSTANCE = new ProtoNativeState$$serializer();
    @NotNull
    private static final SerialDescriptor descriptor;

    static {
        // Both elements are added with optional set to false. Each pushAnnotation attaches a
        // ProtoNumber annotation to the element added just before it, so this add-then-annotate
        // order must be kept.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor =
                new PluginGeneratedSerialDescriptor("com.yandex.browser.session.tabstates.impl." +
                "proto.ProtoNativeState",
                INSTANCE, 2);
        pluginGeneratedSerialDescriptor.addElement("chromiumState", false);
        pluginGeneratedSerialDescriptor.pushAnnotation(
                new ProtoNeuroState$$serializer$annotationImpl$kotlinx_serialization_protobuf_ProtoNumber$0(1, 4));
        pluginGeneratedSerialDescriptor.addElement("decompressedSize", false);
        pluginGeneratedSerialDescriptor.pushAnnotation(
                new ProtoNeuroState$$serializer$annotationImpl$kotlinx_serialization_protobuf_ProtoNumber$0(2, 4));
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @NotNull
    @Override
    public final KSerializer[] childSerializers() {
        // Positions follow the descriptor: ByteArraySerializer for index 0, IntSerializer for
        // index 1.
        return new KSerializer[]{ByteArraySerializer.INSTANCE, IntSerializer.INSTANCE};
    }

    @Override
    public final ProtoNativeState deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(serialDescriptor);
        beginStructure.getClass();
        boolean reading = true;
        byte[] chromiumState = null;
        // Bit 0 is set when chromiumState arrives and bit 1 when decompressedSize arrives; a
        // stream holding both ends with seenFields 3.
        int seenFields = 0;
        int decompressedSize = 0;
        while (reading) {
            int decodeElementIndex = beginStructure.decodeElementIndex(serialDescriptor);
            if (decodeElementIndex == -1) {
                reading = false;
            } else if (decodeElementIndex == 0) {
                chromiumState = (byte[]) beginStructure.decodeSerializableElement(serialDescriptor, 0,
                        ByteArraySerializer.INSTANCE, chromiumState);
                seenFields |= 1;
            } else if (decodeElementIndex == 1) {
                decompressedSize = beginStructure.decodeIntElement(serialDescriptor, 1);
                seenFields |= 2;
            } else {
                // Indices other than 0, 1 and the -1 done marker go to UnknownIndexThrower, after
                // which null is returned instead of a state.
                UnknownIndexThrower.throwUnknownIndex(decodeElementIndex);
                return null;
            }
        }
        beginStructure.endStructure(serialDescriptor);
        // Argument order here is mask, size, bytes, unlike the public constructor, which takes the
        // bytes first and then the size.
        return new ProtoNativeState(seenFields, decompressedSize, chromiumState);
    }

    @NotNull
    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, ProtoNativeState obj) {
        ProtoNativeState protoNativeState = (ProtoNativeState) obj;
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder beginStructure = encoder.beginStructure(serialDescriptor);
        beginStructure.encodeSerializableElement(serialDescriptor, 0,
                ByteArraySerializer.INSTANCE, protoNativeState.getChromiumState());
        beginStructure.encodeIntElement(serialDescriptor, 1, protoNativeState.getDecompressedSize());
        beginStructure.endStructure(serialDescriptor);
    }
}
