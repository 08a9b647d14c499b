/*
 * Converts the flag class to and from kotlinx.serialization structures with three optional
 * elements: a nullable service string at index 0, defaultFlagValue at index 1, and the flag value
 * at index 2 under the name enable. Decoding reads elements in whatever order the decoder reports
 * them and records in a bitmask which ones arrived. It passes that mask to the flag's constructor
 * so that missing values take their defaults. Encoding lets ServiceAbFlag.write$Self write first,
 * then writes each boolean only when decoding could not restore it or when the encoder asks for
 * defaults.
 */
package ru.yandex.video.ab.config.service;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

import ru.yandex.mt.feedback.ui.FeedbackUiKt;

import yads.bl0$$ExternalSyntheticLambda0;

public final class EnableNotDetachingEngineFromPlayingPlayerInListSDK$$serializer implements GeneratedSerializer {

    public static final EnableNotDetachingEngineFromPlayingPlayerInListSDK$$serializer INSTANCE;
    private static final PluginGeneratedSerialDescriptor descriptor;

    static {
        EnableNotDetachingEngineFromPlayingPlayerInListSDK$$serializer serializer = new EnableNotDetachingEngineFromPlayingPlayerInListSDK$$serializer();
        INSTANCE = serializer;
        // The second argument of addElement marks each element optional, which is why the
        // constructor must supply defaults; indices follow the order of these calls and must match
        // childSerializers and the decode branches.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("ru.yandex.video.ab.config.service.EnableNotDetachingEngineFromPlayingPlayerInListSDK", serializer, 3);
        pluginGeneratedSerialDescriptor.addElement("service", true);
        pluginGeneratedSerialDescriptor.addElement("defaultFlagValue", true);
        pluginGeneratedSerialDescriptor.addElement("enable", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        return new KSerializer[]{FeedbackUiKt.getNullable(StringSerializer.INSTANCE), BooleanSerializer.INSTANCE, BooleanSerializer.INSTANCE};
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = getDescriptor();
        CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
        String service = null;
        boolean defaultFlagValue = false;
        boolean flagValue = false;
        // Bit 1 is set for service, 2 for defaultFlagValue and 4 for the flag value; for input
        // holding only enable=false, seen ends as 4.
        int seen = 0;
        boolean decoding = true;
        while (decoding) {
            int decodeElementIndex = compositeDecoder.decodeElementIndex(serialDescriptor);
            // -1 is CompositeDecoder.DECODE_DONE, returned once no elements remain.
            if (decodeElementIndex == -1) {
                decoding = false;
            } else if (decodeElementIndex == 0) {
                service = (String) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 0, StringSerializer.INSTANCE, service);
                seen |= 1;
            } else if (decodeElementIndex == 1) {
                defaultFlagValue = compositeDecoder.decodeBooleanElement(serialDescriptor, 1);
                seen |= 2;
            } else if (decodeElementIndex == 2) {
                flagValue = compositeDecoder.decodeBooleanElement(serialDescriptor, 2);
                seen |= 4;
            } else {
                bl0$$ExternalSyntheticLambda0.m(decodeElementIndex);
                return null;
            }
        }
        compositeDecoder.endStructure(serialDescriptor);
        // Locals for absent elements still hold false or null here; the constructor ignores any
        // whose bit is clear.
        return new EnableNotDetachingEngineFromPlayingPlayerInListSDK(seen, service, defaultFlagValue, flagValue);
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        EnableNotDetachingEngineFromPlayingPlayerInListSDK flag = (EnableNotDetachingEngineFromPlayingPlayerInListSDK) value;
        SerialDescriptor serialDescriptor = getDescriptor();
        CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
        ServiceAbFlag.write$Self(flag, compositeEncoder, serialDescriptor);
        // defaultFlagValue is written only when it is false, unlike the constructor default of
        // true, or when the encoder is set to encode defaults.
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 1) || !flag.defaultFlagValue) {
            compositeEncoder.encodeBooleanElement(serialDescriptor, 1, flag.defaultFlagValue);
        }
        // The flag value is skipped when it equals defaultFlagValue, because decoding restores it
        // from defaultFlagValue; for default=false and flag=false only index 1 is written, and
        // decoding yields false for both.
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 2) || flag.flagValue != flag.defaultFlagValue) {
            compositeEncoder.encodeBooleanElement(serialDescriptor, 2, flag.flagValue);
        }
        compositeEncoder.endStructure(serialDescriptor);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
