/*
 * Converts ProtoTurboAppTabState to and from a kotlinx.serialization structure named TurboAppState
 * with eleven elements, each tagged with a protobuf field number. The static block builds one
 * shared descriptor and the INSTANCE singleton. getDescriptor hands that descriptor to the
 * library, childSerializers lists the serializer for each element in element-index order, and
 * serialize and deserialize walk the same indices 0 to 10. deserialize records which indices it
 * has seen in a bit mask and passes that mask to the state's mask-taking constructor, which
 * refuses to build a state unless all eleven bits are set. The state's userAgentOverride field is
 * not an element, so it is never written or read here.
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
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

import org.jetbrains.annotations.NotNull;

import ru.yandex.mt.feedback.ui.FeedbackUiKt;

import yads.bl0$$ExternalSyntheticLambda0;

public final class ProtoTurboAppTabState$$serializer implements GeneratedSerializer<ProtoTurboAppTabState> {
    public static final ProtoTurboAppTabState$$serializer INSTANCE;
    @NotNull
    private static final SerialDescriptor descriptor;

    static {
        ProtoTurboAppTabState$$serializer protoTurboAppTabState$$serializer = new ProtoTurboAppTabState$$serializer();
        INSTANCE = protoTurboAppTabState$$serializer;
        // Eleven is the element count. Indices follow addElement order, so title is 0 and
        // originalTargetUrl is 10. Every index used below, the order of the childSerializers array
        // and the 2047 check in the state's constructor must stay in step with this sequence.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("TurboAppState", protoTurboAppTabState$$serializer, 11);
        // Passing false marks the element as not optional, which is why every element must be
        // present when decoding.
        pluginGeneratedSerialDescriptor.addElement("title", false);
        // Each pushAnnotation attaches a protobuf field number to the element just added, one
        // above its index: title is field 1, url is field 2, and so on up to originalTargetUrl as
        // field 11. Changing a number would stop data written with the old numbers from mapping to
        // the same fields.
        pluginGeneratedSerialDescriptor.pushAnnotation(new ProtoNeuroState$$serializer$annotationImpl$kotlinx_serialization_protobuf_ProtoNumber$0(1, 10));
        pluginGeneratedSerialDescriptor.addElement("url", false);
        pluginGeneratedSerialDescriptor.pushAnnotation(new ProtoNeuroState$$serializer$annotationImpl$kotlinx_serialization_protobuf_ProtoNumber$0(2, 10));
        pluginGeneratedSerialDescriptor.addElement("nativeState", false);
        pluginGeneratedSerialDescriptor.pushAnnotation(new ProtoNeuroState$$serializer$annotationImpl$kotlinx_serialization_protobuf_ProtoNumber$0(3, 10));
        pluginGeneratedSerialDescriptor.addElement("userAgentOverrideProto", false);
        pluginGeneratedSerialDescriptor.pushAnnotation(new ProtoNeuroState$$serializer$annotationImpl$kotlinx_serialization_protobuf_ProtoNumber$0(4, 10));
        pluginGeneratedSerialDescriptor.addElement("tabId", false);
        pluginGeneratedSerialDescriptor.pushAnnotation(new ProtoNeuroState$$serializer$annotationImpl$kotlinx_serialization_protobuf_ProtoNumber$0(5, 10));
        pluginGeneratedSerialDescriptor.addElement("thumbnailId", false);
        pluginGeneratedSerialDescriptor.pushAnnotation(new ProtoNeuroState$$serializer$annotationImpl$kotlinx_serialization_protobuf_ProtoNumber$0(6, 10));
        pluginGeneratedSerialDescriptor.addElement("enterTime", false);
        pluginGeneratedSerialDescriptor.pushAnnotation(new ProtoNeuroState$$serializer$annotationImpl$kotlinx_serialization_protobuf_ProtoNumber$0(7, 10));
        pluginGeneratedSerialDescriptor.addElement("syncVersion", false);
        pluginGeneratedSerialDescriptor.pushAnnotation(new ProtoNeuroState$$serializer$annotationImpl$kotlinx_serialization_protobuf_ProtoNumber$0(8, 10));
        pluginGeneratedSerialDescriptor.addElement("turboAppId", false);
        pluginGeneratedSerialDescriptor.pushAnnotation(new ProtoNeuroState$$serializer$annotationImpl$kotlinx_serialization_protobuf_ProtoNumber$0(9, 10));
        pluginGeneratedSerialDescriptor.addElement("turboAppBaseUrl", false);
        pluginGeneratedSerialDescriptor.pushAnnotation(new ProtoNeuroState$$serializer$annotationImpl$kotlinx_serialization_protobuf_ProtoNumber$0(10, 10));
        pluginGeneratedSerialDescriptor.addElement("originalTargetUrl", false);
        pluginGeneratedSerialDescriptor.pushAnnotation(new ProtoNeuroState$$serializer$annotationImpl$kotlinx_serialization_protobuf_ProtoNumber$0(11, 10));
        descriptor = pluginGeneratedSerialDescriptor;
    }


    @Override
    public KSerializer<?>[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // The array is indexed like the descriptor. Entries 0, 2, 3, 8, 9 and 10 are wrapped by
        // FeedbackUiKt.getNullable, matching the elements handled with the nullable element calls,
        // while url, tabId, thumbnailId, enterTime and syncVersion use their serializers directly.
        return new KSerializer[]{FeedbackUiKt.getNullable(stringSerializer), stringSerializer, FeedbackUiKt.getNullable(ProtoNativeState$$serializer.INSTANCE), FeedbackUiKt.getNullable(ProtoUserAgentParams.Companion.serializer()), IntSerializer.INSTANCE, UUIDSerializer.INSTANCE, LongSerializer.INSTANCE, LongSerializer.INSTANCE, FeedbackUiKt.getNullable(stringSerializer), FeedbackUiKt.getNullable(stringSerializer), FeedbackUiKt.getNullable(stringSerializer)};
    }

    @Override
    public ProtoTurboAppTabState deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(serialDescriptor);
        // getClass() throws NullPointerException if beginStructure returned null, before any
        // decoding starts.
        beginStructure.getClass();
        String title = null;
        String url = null;
        ProtoNativeState protoNativeState = null;
        ProtoUserAgentParams protoUserAgentParams = null;
        UUID thumbnailId = null;
        String turboAppId = null;
        String turboAppBaseUrl = null;
        String originalTargetUrl = null;
        // These zero and null defaults reach the result only if the constructor's mask check
        // passes, and that check needs every element to have been seen, so an absent element never
        // leaks through as a default.
        long enterTime = 0;
        long syncVersion = 0;
        int tabId = 0;
        // Bit i is set once element i has been decoded, so with all eleven present the mask is
        // 2047. For example, input lacking url leaves bit 1 clear, giving 2045, and the
        // constructor throws.
        int seenFields = 0;
        boolean decoding = true;
        while (decoding) {
            // Element indices arrive in whatever order the input supplies them, so the loop
            // accepts any order and ends only on DECODE_DONE. An index seen twice is decoded
            // again: the primitive cases overwrite the earlier value, and the serializable cases
            // pass the earlier value in as the previous value.
            int decodeElementIndex = beginStructure.decodeElementIndex(serialDescriptor);
            switch (decodeElementIndex) {
                case CompositeDecoder.DECODE_DONE /* -1 */:
                    decoding = false;
                    break;
                case 0:
                    title = (String) beginStructure.decodeNullableSerializableElement(serialDescriptor, 0, StringSerializer.INSTANCE, title);
                    seenFields |= 1;
                    break;
                case 1:
                    // url is read as a plain string with no null case, unlike title, matching its
                    // non-nullable child serializer.
                    url = beginStructure.decodeStringElement(serialDescriptor, 1);
                    seenFields |= 2;
                    break;
                case 2:
                    protoNativeState = (ProtoNativeState) beginStructure.decodeNullableSerializableElement(serialDescriptor, 2, ProtoNativeState$$serializer.INSTANCE, protoNativeState);
                    seenFields |= 4;
                    break;
                case 3:
                    protoUserAgentParams = (ProtoUserAgentParams) beginStructure.decodeNullableSerializableElement(serialDescriptor, 3, ProtoUserAgentParams.Companion.serializer(), protoUserAgentParams);
                    seenFields |= 8;
                    break;
                case 4:
                    tabId = beginStructure.decodeIntElement(serialDescriptor, 4);
                    seenFields |= 16;
                    break;
                case 5:
                    // thumbnailId uses decodeSerializableElement rather than the nullable form, so
                    // it is read through UUIDSerializer as a required element.
                    thumbnailId = (UUID) beginStructure.decodeSerializableElement(serialDescriptor, 5, UUIDSerializer.INSTANCE, thumbnailId);
                    seenFields |= 32;
                    break;
                case 6:
                    enterTime = beginStructure.decodeLongElement(serialDescriptor, 6);
                    seenFields |= 64;
                    break;
                case 7:
                    syncVersion = beginStructure.decodeLongElement(serialDescriptor, 7);
                    seenFields |= 128;
                    break;
                case 8:
                    turboAppId = (String) beginStructure.decodeNullableSerializableElement(serialDescriptor, 8, StringSerializer.INSTANCE, turboAppId);
                    seenFields |= 256;
                    break;
                case 9:
                    turboAppBaseUrl = (String) beginStructure.decodeNullableSerializableElement(serialDescriptor, 9, StringSerializer.INSTANCE, turboAppBaseUrl);
                    seenFields |= 512;
                    break;
                case 10:
                    originalTargetUrl = (String) beginStructure.decodeNullableSerializableElement(serialDescriptor, 10, StringSerializer.INSTANCE, originalTargetUrl);
                    seenFields |= 1024;
                    break;
                default:
                    bl0$$ExternalSyntheticLambda0.m(decodeElementIndex);
                    return null;
            }
        }
        // Reached only after DECODE_DONE, closing the structure opened by beginStructure before
        // the state is built.
        beginStructure.endStructure(serialDescriptor);
        // The mask goes first so the constructor can reject incomplete input, and the remaining
        // arguments follow element order 0 to 10.
        return new ProtoTurboAppTabState(seenFields, title, url, protoNativeState, protoUserAgentParams, tabId, thumbnailId, enterTime, syncVersion, turboAppId, turboAppBaseUrl, originalTargetUrl);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(Encoder encoder, ProtoTurboAppTabState protoTurboAppTabState) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder beginStructure = encoder.beginStructure(serialDescriptor);
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // Elements are written in index order 0 to 10. Nullable elements go through
        // encodeNullableSerializableElement, so a null title, nativeState, userAgentOverrideProto,
        // turboAppId, turboAppBaseUrl or originalTargetUrl is accepted.
        beginStructure.encodeNullableSerializableElement(serialDescriptor, 0, stringSerializer, protoTurboAppTabState.title);
        beginStructure.encodeStringElement(serialDescriptor, 1, protoTurboAppTabState.url);
        // nativeState and userAgentOverrideProto are written in their proto forms. The cached
        // userAgentOverride is not written, so after a round trip the state's getter rebuilds it
        // from userAgentOverrideProto.
        beginStructure.encodeNullableSerializableElement(serialDescriptor, 2, ProtoNativeState$$serializer.INSTANCE, protoTurboAppTabState.nativeState);
        beginStructure.encodeNullableSerializableElement(serialDescriptor, 3, ProtoUserAgentParams.Companion.serializer(), protoTurboAppTabState.userAgentOverrideProto);
        beginStructure.encodeIntElement(serialDescriptor, 4, protoTurboAppTabState.tabId);
        // thumbnailId and url are written as required values, matching the non-nullable reads in
        // deserialize.
        beginStructure.encodeSerializableElement(serialDescriptor, 5, UUIDSerializer.INSTANCE, protoTurboAppTabState.thumbnailId);
        beginStructure.encodeLongElement(serialDescriptor, 6, protoTurboAppTabState.enterTime);
        beginStructure.encodeLongElement(serialDescriptor, 7, protoTurboAppTabState.syncVersion);
        beginStructure.encodeNullableSerializableElement(serialDescriptor, 8, stringSerializer, protoTurboAppTabState.turboAppId);
        beginStructure.encodeNullableSerializableElement(serialDescriptor, 9, stringSerializer, protoTurboAppTabState.turboAppBaseUrl);
        beginStructure.encodeNullableSerializableElement(serialDescriptor, 10, stringSerializer, protoTurboAppTabState.originalTargetUrl);
        beginStructure.endStructure(serialDescriptor);
    }
}
