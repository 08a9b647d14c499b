/*
 * Converts OnboardingRequest to and from kotlinx.serialization formats as a structure with a
 * required "deviceType" and an optional "color". Decoding records each element it reads in a bit
 * mask and passes the mask to OnboardingRequest's constructor. That constructor rejects a missing
 * deviceType and fills a missing color with Black. Encoding leaves out color when it equals that
 * default, unless the format asks for defaults. Both directions use one descriptor built in the
 * static initializer.
 */
package com.yandex.iot.cherry.js.dto.onboarding;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

import org.jetbrains.annotations.NotNull;

import yads.bl0$$ExternalSyntheticLambda0;

public final class OnboardingRequest$$serializer implements GeneratedSerializer {
    public static final OnboardingRequest$$serializer INSTANCE = new OnboardingRequest$$serializer();
    @NotNull
    private static final SerialDescriptor descriptor;

    @Override
    public final KSerializer[] childSerializers() {
        KSerializer[] serializers = OnboardingRequest.$childSerializers;
        // Builds a new array each call with the same two serializers in element order, deviceType
        // then color.
        return new KSerializer[]{serializers[0], serializers[1]};
    }

    @NotNull
    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @NotNull
    @Override
    public final KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    @Override
    public final Object deserialize(@NotNull Decoder decoder) {
        boolean reading = true;
        DeviceType type = null;
        DeviceColor color = null;
        int presentMask = 0;
        SerialDescriptor serialDescriptor = this.getDescriptor();
        CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
        KSerializer[] serializers = OnboardingRequest.$childSerializers;


        while (reading) {
            // -1 (CompositeDecoder.DECODE_DONE) ends the loop. Indices 0 and 1 follow the
            // descriptor order, not the order of keys in the input.
            int index = compositeDecoder.decodeElementIndex(serialDescriptor);
            switch (index) {
                case -1:
                    reading = false;
                    break;
                case 0:
                    type = (DeviceType) compositeDecoder.decodeSerializableElement(serialDescriptor, 0, (KSerializer) serializers[0], type);
                    presentMask |= 1;
                    break;
                case 1:
                    // Unlike ConnectStatus's error_type, color is decoded as non-nullable, so a
                    // present color always has a value.
                    color = (DeviceColor) compositeDecoder.decodeSerializableElement(serialDescriptor, 1, (KSerializer) serializers[1], color);
                    presentMask |= 2;
                    break;
                default:
                    // Any other index returns null at once, and endStructure is not reached.
                    bl0$$ExternalSyntheticLambda0.m(index);
                    return null;
            }
        }

        compositeDecoder.endStructure(serialDescriptor);

        // Example: input with only deviceType gives mask 1, so color becomes Black. Input with
        // only color gives mask 2, and the constructor reports deviceType as missing.
        return new OnboardingRequest(presentMask, type, color);
    }

    @Override
    public final void serialize(@NotNull Encoder encoder, @NotNull Object value) {
        OnboardingRequest request = (OnboardingRequest) value;
        SerialDescriptor serialDescriptor = this.getDescriptor();
        CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
        KSerializer[] serializers = OnboardingRequest.$childSerializers;
        compositeEncoder.encodeSerializableElement(serialDescriptor, 0, (KSerializer) serializers[0], request.deviceType);
        // Black matches the constructor's fallback, so a Cherry/Black request writes only
        // deviceType, while Cherry/White writes both elements.
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 1) || request.deviceColor != DeviceColor.Black) {
            compositeEncoder.encodeSerializableElement(serialDescriptor, 1, (KSerializer) serializers[1], request.deviceColor);
        }

        compositeEncoder.endStructure(serialDescriptor);
    }

    static {
        // INSTANCE is assigned before this block runs. The serial name "color" differs from the
        // Java field deviceColor, and only color is marked optional.
        PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.yandex.iot.cherry.js.dto.onboarding.OnboardingRequest", INSTANCE, 2);
        generatedDescriptor.addElement("deviceType", false);
        generatedDescriptor.addElement("color", true);
        descriptor = generatedDescriptor;
    }
}
