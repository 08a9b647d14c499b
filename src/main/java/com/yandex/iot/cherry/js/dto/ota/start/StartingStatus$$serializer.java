/*
 * Converts StartingStatus values to and from a two-element structure using kotlinx.serialization.
 * Element 0 is "status" and is required; element 1 is "error_type" and is optional and nullable.
 * The static block builds one shared instance and the descriptor before either method runs.
 * deserialize reads elements in whatever order the decoder reports them and records which ones
 * arrived in a bitmask. serialize writes status every time and error_type only under the condition
 * noted below.
 */
package com.yandex.iot.cherry.js.dto.ota.start;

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

public final class StartingStatus$$serializer implements GeneratedSerializer {
    public static final StartingStatus$$serializer INSTANCE;

    @NotNull
    private static final SerialDescriptor descriptor;

    @NotNull
    @Override
    public KSerializer[] childSerializers() {
        // The array order must match the descriptor's element indices. Index 1 is wrapped with
        // getNullable so error_type can decode as null.
        return new KSerializer[]{StartingStatus.$childSerializers[0], BuiltinSerializersKt.getNullable(StartingStatus.$childSerializers[1])};
    }

    @NotNull
    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @NotNull
    @Override
    public KSerializer[] typeParametersSerializers() {
        // StartingStatus has no type parameters, so no serializers are needed here.
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    @Override
    public Object deserialize(@NotNull Decoder decoder) {

        StartOtaStatusType startOtaStatusType = null;
        boolean reading = true;
        // Bit 1 marks status and bit 2 marks error_type. Input with only status yields 1, and
        // input with both yields 3. The mask goes to the StartingStatus constructor together with
        // the values.
        int seen = 0;
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
        KSerializer[] serializers = StartingStatus.$childSerializers;
        StartOtaErrorType startOtaErrorType = null;
        while (true) {
            // The inner loop ends when decodeElementIndex returns -1, which means the structure is
            // done. The outer loop never repeats, because the code after the inner loop returns.
            while (reading) {
                int index = compositeDecoder.decodeElementIndex(serialDescriptor);
                switch (index) {

                    case -1:
                        reading = false;
                        break;
                    case 0:
                        // The current value is passed along, so a repeated key hands the decoder
                        // the earlier result.
                        startOtaStatusType = (StartOtaStatusType) compositeDecoder.decodeSerializableElement(serialDescriptor, 0, serializers[0], startOtaStatusType);
                        seen |= 1;
                        break;
                    case 1:
                        StartOtaErrorType decodedErrorType = (StartOtaErrorType) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 1, serializers[1], startOtaErrorType);
                        seen |= 2;
                        startOtaErrorType = decodedErrorType;
                        break;
                    default:
                        // Any other index goes through m and the method returns null without
                        // ending the structure.
                        bl0$$ExternalSyntheticLambda0.m(index);
                        return null;
                }
            }

            // endStructure runs only after the decoder reports that all elements are done.
            compositeDecoder.endStructure(serialDescriptor);
            return new StartingStatus(seen, startOtaStatusType, startOtaErrorType);
        }
    }




    @Override
    public final void serialize(Encoder encoder, Object value) {

        StartingStatus status = (StartingStatus) value;
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
        // status is written unconditionally, in slot 0.
        compositeEncoder.encodeSerializableElement(serialDescriptor, 0, StartingStatus.$childSerializers[0], status.startOtaStatusType);
        // the optional error type is written only when set or when defaults are encoded
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 1) || status.startOtaErrorType != null) {
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 1, StartingStatus.$childSerializers[1], status.startOtaErrorType);
        }

        compositeEncoder.endStructure(serialDescriptor);

    }

    static {
        StartingStatus$$serializer serializer = new StartingStatus$$serializer();
        INSTANCE = serializer;
        // The serial name and the element count of 2 fix the shape that both methods rely on.
        PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.yandex.iot.cherry.js.dto.ota.start.StartingStatus", serializer, 2);
        generatedDescriptor.addElement("status", false);
        // The true flag marks error_type as optional, so input may omit it.
        generatedDescriptor.addElement("error_type", true);
        descriptor = (SerialDescriptor) generatedDescriptor;
    }
}
