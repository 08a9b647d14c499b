/*
 * Converts PairedSatelliteDevicesResult to and from kotlinx.serialization formats as a structure
 * with one required element, didList, at index 0. The static block builds the shared instance and
 * its descriptor. The serialize method writes the list with the result's list-of-strings
 * serializer. The deserialize method reads it, records bit 1 in a mask and leaves the
 * missing-field check to the result's constructor.
 */
package com.yandex.iot.cherry.js.dto.paired;

import java.util.List;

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

public final class PairedSatelliteDevicesResult$$serializer implements GeneratedSerializer {
    public static final PairedSatelliteDevicesResult$$serializer INSTANCE;

    @NotNull
    private static final SerialDescriptor descriptor;


    @NotNull
    @Override
    public KSerializer[] childSerializers() {
        // Returns the list serializer from the result's shared table, so encoding and decoding use
        // the same one.
        return new KSerializer[]{PairedSatelliteDevicesResult.$childSerializers[0]};
    }

    @NotNull
    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @NotNull
    @Override
    public KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    @Override
    public Object deserialize(@NotNull Decoder decoder) {
        // If the input has no didList element, the list stays null and the mask stays 0, and the
        // constructor rejects that.
        List didList = null;
        boolean reading = true;
        int seen = 0;
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
        KSerializer[] serializers = PairedSatelliteDevicesResult.$childSerializers;
        while (true) {

            while (reading) {
                // Reading continues until the decoder reports -1, and a repeated didList key
                // receives the list read so far as the previous value.
                int index = compositeDecoder.decodeElementIndex(serialDescriptor);
                switch (index) {
                    case -1:
                        reading = false;
                        break;
                    case 0:
                        didList = (List) compositeDecoder.decodeSerializableElement(serialDescriptor, 0, serializers[0], didList);
                        seen |= 1;
                        break;
                    default:
                        // Any index other than 0 goes to bl0$$ExternalSyntheticLambda0.m, and the
                        // method returns null without ending the structure.
                        bl0$$ExternalSyntheticLambda0.m(index);
                        return null;
                }
            }

            compositeDecoder.endStructure(serialDescriptor);
            return new PairedSatelliteDevicesResult(seen, didList);
        }
    }


    @Override
    public final void serialize(Encoder encoder, Object value) {

        PairedSatelliteDevicesResult result = (PairedSatelliteDevicesResult) value;
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
        compositeEncoder.encodeSerializableElement(serialDescriptor, 0, PairedSatelliteDevicesResult.$childSerializers[0], result.didList);
        compositeEncoder.endStructure(serialDescriptor);


    }

    static {
        PairedSatelliteDevicesResult$$serializer serializer = new PairedSatelliteDevicesResult$$serializer();
        INSTANCE = serializer;
        PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.yandex.iot.cherry.js.dto.paired.PairedSatelliteDevicesResult", serializer, 1);
        // false marks didList required, and its name is the key used in the encoded form.
        generatedDescriptor.addElement("didList", false);
        descriptor = (SerialDescriptor) generatedDescriptor;
    }
}
