/*
 * Converts ProtoWebTabState to and from a kotlinx.serialization structure named "WebState" with 13
 * elements. Each element is tagged with a protobuf field number one above its index, so title is 1
 * and contextAliceStateProto is 13. The static block builds the descriptor once and shares it
 * through INSTANCE. childSerializers, deserialize and serialize all use the same index order from
 * 0 to 12, so an element that is added or moved must change in all of them and in
 * ProtoWebTabState's constructor. deserialize records each element it reads as one bit of a mask,
 * and the ProtoWebTabState constructor checks that mask.
 */
package com.yandex.browser.session.tabstates.impl.proto;

import com.yandex.browser.session.tabstates.impl.proto.serializers.UUIDSerializer;

import java.util.Map;
import java.util.UUID;

import kotlin.Lazy;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

import org.jetbrains.annotations.NotNull;

import ru.yandex.mt.feedback.ui.FeedbackUiKt;

import yads.bl0$$ExternalSyntheticLambda0;

public final class ProtoWebTabState$$serializer implements GeneratedSerializer {

    /**
     * Single shared instance, created in the static block and returned by
     * ProtoWebTabState.Companion.serializer().
     */
    public static final ProtoWebTabState$$serializer INSTANCE;
    @NotNull
    private static final SerialDescriptor descriptor;

    static {
        ProtoWebTabState$$serializer serializer = new ProtoWebTabState$$serializer();
        INSTANCE = serializer;

        // The element count of 13 must match the number of addElement calls below and the array
        // sizes used in childSerializers and ProtoWebTabState.$childSerializers.
        PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor(
                "WebState",
                serializer,
                13);

        // The false argument marks the element as not optional. That is why the ProtoWebTabState
        // constructor requires all 13 bits of the seen mask.
        desc.addElement("title", false);
        // pushAnnotation attaches to the element added just before it, so each call must stay
        // directly after its addElement. The first argument is the element's protobuf number, here
        // 1.
        desc.pushAnnotation(
                new ProtoNeuroState$$serializer$annotationImpl$kotlinx_serialization_protobuf_ProtoNumber$0(1, 12));

        desc.addElement("url", false);
        desc.pushAnnotation(
                new ProtoNeuroState$$serializer$annotationImpl$kotlinx_serialization_protobuf_ProtoNumber$0(2, 12));

        desc.addElement("nativeState", false);
        desc.pushAnnotation(
                new ProtoNeuroState$$serializer$annotationImpl$kotlinx_serialization_protobuf_ProtoNumber$0(3, 12));

        desc.addElement("tabId", false);
        desc.pushAnnotation(
                new ProtoNeuroState$$serializer$annotationImpl$kotlinx_serialization_protobuf_ProtoNumber$0(4, 12));

        desc.addElement("userAgentOverrideProto", false);
        desc.pushAnnotation(
                new ProtoNeuroState$$serializer$annotationImpl$kotlinx_serialization_protobuf_ProtoNumber$0(5, 12));

        desc.addElement("thumbnailId", false);
        desc.pushAnnotation(
                new ProtoNeuroState$$serializer$annotationImpl$kotlinx_serialization_protobuf_ProtoNumber$0(6, 12));

        desc.addElement("enterTime", false);
        desc.pushAnnotation(
                new ProtoNeuroState$$serializer$annotationImpl$kotlinx_serialization_protobuf_ProtoNumber$0(7, 12));

        desc.addElement("syncVersion", false);
        desc.pushAnnotation(
                new ProtoNeuroState$$serializer$annotationImpl$kotlinx_serialization_protobuf_ProtoNumber$0(8, 12));

        desc.addElement("yellowSkinParamsProto", false);
        desc.pushAnnotation(
                new ProtoNeuroState$$serializer$annotationImpl$kotlinx_serialization_protobuf_ProtoNumber$0(9, 12));

        desc.addElement("searchContextProto", false);
        desc.pushAnnotation(
                new ProtoNeuroState$$serializer$annotationImpl$kotlinx_serialization_protobuf_ProtoNumber$0(10, 12));

        desc.addElement("contextAliceUrl", false);
        desc.pushAnnotation(
                new ProtoNeuroState$$serializer$annotationImpl$kotlinx_serialization_protobuf_ProtoNumber$0(11, 12));

        desc.addElement("neuroState", false);
        desc.pushAnnotation(
                new ProtoNeuroState$$serializer$annotationImpl$kotlinx_serialization_protobuf_ProtoNumber$0(12, 12));

        desc.addElement("contextAliceStateProto", false);
        desc.pushAnnotation(
                new ProtoNeuroState$$serializer$annotationImpl$kotlinx_serialization_protobuf_ProtoNumber$0(13, 12));

        descriptor = desc;
    }

    @Override
    public KSerializer[] childSerializers() {
        // Only slot 8 of this shared array holds a Lazy. The other element serializers are taken
        // directly from their singletons or companions.
        Lazy[] protoSerializers = ProtoWebTabState.$childSerializers;

        KSerializer[] serializers = new KSerializer[13];
        StringSerializer stringSerializer = StringSerializer.INSTANCE;

        // Elements wrapped with FeedbackUiKt.getNullable are the ones that deserialize and
        // serialize handle through the nullable element calls: indices 0, 2, 4 and 9 to 12.
        serializers[0] = FeedbackUiKt.getNullable(stringSerializer);
        // url is not wrapped, which matches its use of decodeStringElement and
        // encodeStringElement.
        serializers[1] = stringSerializer;
        serializers[2] = FeedbackUiKt.getNullable(ProtoNativeState$$serializer.INSTANCE);
        serializers[3] = IntSerializer.INSTANCE;
        serializers[4] = FeedbackUiKt.getNullable(ProtoUserAgentParams.Companion.serializer());
        // thumbnailId uses the non-nullable element calls, both here and in deserialize and
        // serialize.
        serializers[5] = UUIDSerializer.INSTANCE;

        LongSerializer longSerializer = LongSerializer.INSTANCE;
        serializers[6] = longSerializer;
        serializers[7] = longSerializer;

        // Forces the lazy map serializer (String keys, nullable ProtoYellowSkinParams values). It
        // is built on the first getValue and reused on every later call.
        KSerializer yellowSkinParamsSerializer = (KSerializer) protoSerializers[8].getValue();
        serializers[8] = yellowSkinParamsSerializer;

        serializers[9] = FeedbackUiKt.getNullable(ProtoSearchContext.Companion.serializer());
        serializers[10] = FeedbackUiKt.getNullable(stringSerializer);
        serializers[11] = FeedbackUiKt.getNullable(ProtoNeuroState$$serializer.INSTANCE);
        serializers[12] = FeedbackUiKt.getNullable(ProtoContextAliceState$$serializer.INSTANCE);

        return serializers;
    }

    @Override
    public Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor = ProtoWebTabState$$serializer.descriptor;

        // Everything between beginStructure and endStructure must be read through this
        // CompositeDecoder, using the same descriptor.
        CompositeDecoder input = decoder.beginStructure(descriptor);
        Lazy[] protoSerializers = ProtoWebTabState.$childSerializers;

        // Each local starts at null or zero. If an element never arrives, its local keeps that
        // default, but its mask bit stays unset and the constructor rejects the result.
        String value0 = null;
        String value1 = null;
        ProtoNativeState value2 = null;
        int value3 = 0;
        ProtoUserAgentParams value4 = null;
        UUID value5 = null;
        long value6 = 0L;
        long value7 = 0L;
        Map value8 = null;
        ProtoSearchContext value9 = null;
        String value10 = null;
        ProtoNeuroState value11 = null;
        ProtoContextAliceState value12 = null;
        int bitMask0 = 0;
        // Any nonzero value keeps the loop running. Only the end marker sets it to 0.
        int index = 1;

        while (index != 0) {
            // Elements can arrive in any order, and the same index can come more than once. The
            // switch handles each one independently.
            int element = input.decodeElementIndex(descriptor);

            switch (element) {
                // -1 is CompositeDecoder.DECODE_DONE, meaning no more elements in this structure.
                case -1:
                    index = 0;
                    break;
                case 0:
                    // The value already read is passed in as the previous value, and the decoded
                    // result replaces it. A repeated element therefore ends with the last value
                    // read.
                    value0 = (String) input.decodeNullableSerializableElement(
                            descriptor,
                            0,
                            StringSerializer.INSTANCE,
                            value0);
                    // Each case sets bit (1 << index). For example, index 8 sets 0x100 = 256, and
                    // reading all 13 elements gives 0x1FFF.
                    bitMask0 |= 1;
                    break;
                case 1:
                    value1 = input.decodeStringElement(descriptor, 1);
                    bitMask0 |= 2;
                    break;
                case 2:
                    value2 = (ProtoNativeState) input.decodeNullableSerializableElement(
                            descriptor,
                            2,
                            ProtoNativeState$$serializer.INSTANCE,
                            value2);
                    bitMask0 |= 4;
                    break;
                case 3:
                    value3 = input.decodeIntElement(descriptor, 3);
                    bitMask0 |= 8;
                    break;
                case 4:
                    value4 = (ProtoUserAgentParams) input.decodeNullableSerializableElement(
                            descriptor,
                            4,
                            ProtoUserAgentParams.Companion.serializer(),
                            value4);
                    bitMask0 |= 16;
                    break;
                case 5:
                    value5 = (UUID) input.decodeSerializableElement(
                            descriptor,
                            5,
                            UUIDSerializer.INSTANCE,
                            value5);
                    bitMask0 |= 32;
                    break;
                case 6:
                    value6 = input.decodeLongElement(descriptor, 6);
                    bitMask0 |= 64;
                    break;
                case 7:
                    value7 = input.decodeLongElement(descriptor, 7);
                    bitMask0 |= 128;
                    break;
                case 8:
                    // Uses the same lazily built map serializer as childSerializers and serialize.
                    value8 = (Map) input.decodeSerializableElement(
                            descriptor,
                            8,
                            (KSerializer) protoSerializers[8].getValue(),
                            value8);
                    bitMask0 |= 0x100;
                    break;
                case 9:
                    value9 = (ProtoSearchContext) input.decodeNullableSerializableElement(
                            descriptor,
                            9,
                            ProtoSearchContext.Companion.serializer(),
                            value9);
                    bitMask0 |= 0x200;
                    break;
                case 10:
                    value10 = (String) input.decodeNullableSerializableElement(
                            descriptor,
                            10,
                            StringSerializer.INSTANCE,
                            value10);
                    bitMask0 |= 0x400;
                    break;
                case 11:
                    value11 = (ProtoNeuroState) input.decodeNullableSerializableElement(
                            descriptor,
                            11,
                            ProtoNeuroState$$serializer.INSTANCE,
                            value11);
                    bitMask0 |= 0x800;
                    break;
                case 12:
                    value12 = (ProtoContextAliceState) input.decodeNullableSerializableElement(
                            descriptor,
                            12,
                            ProtoContextAliceState$$serializer.INSTANCE,
                            value12);
                    bitMask0 |= 0x1000;
                    break;
                default:
                    // Any index outside 0 to 12 is passed to bl0$$ExternalSyntheticLambda0.m, and
                    // no object is returned.
                    bl0$$ExternalSyntheticLambda0.m(element);
                    return null;
            }
        }

        // endStructure is only reached after DECODE_DONE, so the decoder sees the structure fully
        // consumed.
        input.endStructure(descriptor);

        // The mask goes first so the constructor can check it before any field is assigned.
        return new ProtoWebTabState(
                bitMask0,
                value0,
                value1,
                value2,
                value3,
                value4,
                value5,
                value6,
                value7,
                value8,
                value9,
                value10,
                value11,
                value12);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        // The value must be a ProtoWebTabState. Any other type fails here with a
        // ClassCastException before anything is written.
        ProtoWebTabState state = (ProtoWebTabState) value;
        SerialDescriptor descriptor = ProtoWebTabState$$serializer.descriptor;

        CompositeEncoder output = encoder.beginStructure(descriptor);
        Lazy[] protoSerializers = ProtoWebTabState.$childSerializers;

        // All 13 elements are written in index order, each with the same serializer and
        // nullability that deserialize uses for that index.
        output.encodeNullableSerializableElement(
                descriptor,
                0,
                StringSerializer.INSTANCE,
                state.title);

        // url goes through the plain string call with no null handling.
        output.encodeStringElement(descriptor, 1, state.url);

        output.encodeNullableSerializableElement(
                descriptor,
                2,
                ProtoNativeState$$serializer.INSTANCE,
                state.nativeState);

        output.encodeIntElement(descriptor, 3, state.tabId);

        output.encodeNullableSerializableElement(
                descriptor,
                4,
                ProtoUserAgentParams.Companion.serializer(),
                state.userAgentOverrideProto);

        // thumbnailId uses the non-nullable call, mirroring decodeSerializableElement in
        // deserialize.
        output.encodeSerializableElement(
                descriptor,
                5,
                UUIDSerializer.INSTANCE,
                state.thumbnailId);

        output.encodeLongElement(descriptor, 6, state.enterTime);
        output.encodeLongElement(descriptor, 7, state.syncVersion);

        // Forces the shared lazy map serializer, the same instance that childSerializers and
        // deserialize use.
        output.encodeSerializableElement(
                descriptor,
                8,
                (KSerializer) protoSerializers[8].getValue(),
                state.yellowSkinParamsProto);

        output.encodeNullableSerializableElement(
                descriptor,
                9,
                ProtoSearchContext.Companion.serializer(),
                state.searchContextProto);

        output.encodeNullableSerializableElement(
                descriptor,
                10,
                StringSerializer.INSTANCE,
                state.contextAliceUrl);

        output.encodeNullableSerializableElement(
                descriptor,
                11,
                ProtoNeuroState$$serializer.INSTANCE,
                state.neuroState);

        output.encodeNullableSerializableElement(
                descriptor,
                12,
                ProtoContextAliceState$$serializer.INSTANCE,
                state.contextAliceStateProto);

        // Closes the structure opened by beginStructure after the last element, index 12.
        output.endStructure(descriptor);
    }
}
