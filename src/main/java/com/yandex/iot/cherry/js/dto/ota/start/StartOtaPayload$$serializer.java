/*
 * Converts StartOtaPayload to and from any kotlinx.serialization format as a structure of three
 * required elements: didList, downloadUrl and crc32, at indices 0, 1 and 2. The static block
 * builds one shared instance and the descriptor that fixes those names and indices. The serialize
 * method writes the elements in index order. The deserialize method reads them in whatever order
 * the decoder reports, records each in a bit mask and passes the mask to the payload constructor,
 * which rejects a payload missing any element.
 */
package com.yandex.iot.cherry.js.dto.ota.start;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

import org.jetbrains.annotations.NotNull;

import yads.bl0$$ExternalSyntheticLambda0;

public final class StartOtaPayload$$serializer implements GeneratedSerializer {
    @Override
    public final KSerializer[] childSerializers() {
        // Slot 0 comes from the payload's shared table, a list-of-strings serializer. That table
        // holds null in slots 1 and 2, so the string and long serializers are supplied here, and
        // their order must match the descriptor indices.
        return new KSerializer[]{StartOtaPayload.$childSerializers[0], StringSerializer.INSTANCE, LongSerializer.INSTANCE};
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
    public final Object deserialize(Decoder decoder) {
        // Values start neutral, with crc32 at 0 and the others null. The mask, not these values,
        // decides whether the result is complete.
        List didList = null;
        String downloadUrl = null;
        long crc32 = 0L;
        boolean reading = true;
        int seen = 0;
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
        KSerializer[] serializers = StartOtaPayload.$childSerializers;
        while (true) {

            while (reading) {
                // The decoder reports the next element index, or -1 once the structure is
                // exhausted. Elements may therefore arrive in any order, and each one sets its own
                // bit: 1, 2 or 4.
                int index = compositeDecoder.decodeElementIndex(serialDescriptor);
                switch (index) {
                    case -1:
                        reading = false;
                        break;
                    case 0:
                        // The list read so far is passed as the previous value, so a repeated key
                        // hands it back to the decoder.
                        didList = (List) compositeDecoder.decodeSerializableElement(serialDescriptor, 0, serializers[0], didList);
                        seen |= 1;
                        break;
                    case 1:
                        String decodedUrl = compositeDecoder.decodeStringElement(serialDescriptor, 1);
                        seen |= 2;
                        downloadUrl = decodedUrl;
                        break;
                    case 2:
                        long decodedCrc32 = compositeDecoder.decodeLongElement(serialDescriptor, 2);
                        seen |= 4;
                        crc32 = decodedCrc32;
                        break;
                    default:
                        // Any index outside 0 to 2 goes to bl0$$ExternalSyntheticLambda0.m, and
                        // the method returns null without ending the structure.
                        bl0$$ExternalSyntheticLambda0.m(index);
                        return null;
                }
            }

            compositeDecoder.endStructure(serialDescriptor);
            // The constructor takes crc32 first and the mask second, unlike the element order. For
            // example, input with only didList and crc32 gives mask 5, and the constructor throws.
            return new StartOtaPayload(crc32, seen, didList, downloadUrl);
        }

    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        StartOtaPayload payload = (StartOtaPayload) value;
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
        compositeEncoder.encodeSerializableElement(serialDescriptor, 0, StartOtaPayload.$childSerializers[0], payload.didList);
        compositeEncoder.encodeStringElement(serialDescriptor, 1, payload.downloadUrl);
        compositeEncoder.encodeLongElement(serialDescriptor, 2, payload.crc32);
        compositeEncoder.endStructure(serialDescriptor);
    }

    public static final StartOtaPayload$$serializer INSTANCE;

    @NotNull
    private static final SerialDescriptor descriptor;

    static {
        StartOtaPayload$$serializer serializer = new StartOtaPayload$$serializer();
        INSTANCE = serializer;
        PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.yandex.iot.cherry.js.dto.ota.start.StartOtaPayload", serializer, 3);
        // The order of these calls sets the indices that serialize and deserialize both rely on,
        // and false marks each element required.
        generatedDescriptor.addElement("didList", false);
        generatedDescriptor.addElement("downloadUrl", false);
        generatedDescriptor.addElement("crc32", false);
        descriptor = (SerialDescriptor) generatedDescriptor;
    }
}
