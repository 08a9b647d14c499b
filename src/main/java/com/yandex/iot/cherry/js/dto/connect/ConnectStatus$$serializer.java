/*
 * Turns a ConnectStatus into a two-element structure and back through kotlinx.serialization:
 * element 0 "status" is required and element 1 "error_type" is optional. Both directions read the
 * shared descriptor and the ConnectStatus.$childSerializers array, so element indices and
 * serializers line up with the descriptor built in the static block. Decoding collects a bit mask
 * of the elements it has seen and passes that mask with the values to the ConnectStatus
 * constructor. Encoding always writes status and may leave out a null error_type.
 */
package com.yandex.iot.cherry.js.dto.connect;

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

import kotlinx.serialization.builtins.BuiltinSerializersKt;

import yads.bl0$$ExternalSyntheticLambda0;

public final class ConnectStatus$$serializer implements GeneratedSerializer {
    public static final ConnectStatus$$serializer INSTANCE = new ConnectStatus$$serializer();
    @NotNull
    private static final SerialDescriptor descriptor;

    @Override
    public final KSerializer[] childSerializers() {
        // Index 1 is wrapped with getNullable because error_type may hold null, which matches the
        // decodeNullableSerializableElement call in deserialize.
        return new KSerializer[]{ConnectStatus.$childSerializers[0], BuiltinSerializersKt.getNullable(ConnectStatus.$childSerializers[1])};
    }

    @NotNull
    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @NotNull
    @Override
    public final KSerializer[] typeParametersSerializers() {
        // ConnectStatus takes no type parameters, so the shared empty array is returned.
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    @Override
    public final Object deserialize(@NotNull Decoder decoder) {
        int reading = 1;
        ConnectStatusEnum statusValue = null;
        ConnectStatusError errorValue = null;
        // Bit 1 is set once status is read and bit 2 once error_type is read, so input holding
        // only status ends with mask 1 and input holding both ends with mask 3.
        int presentMask = 0;
        SerialDescriptor serialDescriptor = getDescriptor();
        CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
        KSerializer[] serializers = ConnectStatus.$childSerializers;


        while (reading != 0) {
            // Elements come in whatever order the format supplies them, and -1 signals that none
            // are left, which ends the loop.
            int index = compositeDecoder.decodeElementIndex(serialDescriptor);
            switch (index) {
                case -1:
                    reading = 0;
                    break;
                case 0:
                    statusValue = (ConnectStatusEnum) compositeDecoder.decodeSerializableElement(serialDescriptor, 0, (KSerializer) serializers[0], statusValue);
                    presentMask |= 1;
                    break;
                case 1:
                    errorValue = (ConnectStatusError) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 1, (KSerializer) serializers[1], errorValue);
                    presentMask |= 2;
                    break;
                default:
                    bl0$$ExternalSyntheticLambda0.m(index);
                    return null;
            }
        }

        compositeDecoder.endStructure(serialDescriptor);

        return new ConnectStatus(presentMask, statusValue, errorValue);
    }

    @Override
    public final void serialize(@NotNull Encoder encoder, @NotNull Object value) {
        ConnectStatus connectStatus = (ConnectStatus) value;
        SerialDescriptor serialDescriptor = getDescriptor();
        CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
        KSerializer[] serializers = ConnectStatus.$childSerializers;
        compositeEncoder.encodeSerializableElement(serialDescriptor, 0, (KSerializer) serializers[0], connectStatus.status);
        // A null error_type is left out unless the format asks for default values to be written,
        // while a non-null one is always written.
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 1) || connectStatus.errorType != null) {
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 1, (KSerializer) serializers[1], connectStatus.errorType);
        }

        compositeEncoder.endStructure(serialDescriptor);
    }

    static {
        // INSTANCE is declared above this block, so it is already set when it is passed here. The
        // second argument of addElement marks whether the element may be missing, and it is true
        // only for error_type.
        PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.yandex.iot.cherry.js.dto.connect.ConnectStatus", INSTANCE, 2);
        generatedDescriptor.addElement("status", false);
        generatedDescriptor.addElement("error_type", true);
        descriptor = generatedDescriptor;
    }
}
