/*
 * Converts AttachImageOrigSize to and from the structured form of kotlinx.serialization, using one
 * required string element, path. Decoding reads element indices until the decoder returns -1 and
 * sets bit 1 of a mask when path is read. The data class constructor then rejects input without
 * path. Encoding writes path as element 0.
 */
package com.yandex.smartcamera.search2.data;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

import org.jetbrains.annotations.NotNull;

import yads.bl0$$ExternalSyntheticLambda0;

public final class AttachImageOrigSize$$serializer implements GeneratedSerializer {
    public static final AttachImageOrigSize$$serializer INSTANCE = new AttachImageOrigSize$$serializer();
    @NotNull
    private static final SerialDescriptor descriptor;

    static {
        // There is one element, named path; false marks it as required.
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.yandex.smartcamera.search2.data.AttachImageOrigSize", INSTANCE, 1);
        serialDescriptor.addElement("path", false);
        descriptor = serialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        return new KSerializer[]{StringSerializer.INSTANCE};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor = AttachImageOrigSize$$serializer.descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor);
        String path = null;
        int decoding = 1;
        // seen becomes 1 once path is read; a repeated path key keeps the last value and leaves
        // seen at 1.
        int seen = 0;
        while (decoding != 0) {
            int index = compositeDecoder.decodeElementIndex(descriptor);
            if (index != -1) {
                if (index == 0) {
                    path = compositeDecoder.decodeStringElement(descriptor, 0);
                    seen = 1;
                    continue;
                }
                // Unknown element index
                bl0$$ExternalSyntheticLambda0.m(index);
                return null;
            }
            // The decoder returned -1, meaning there are no more elements.
            decoding = 0;
        }
        compositeDecoder.endStructure(descriptor);
        // The constructor takes the mask first and then the value; with seen 0 it throws a
        // missing-field exception.
        return new AttachImageOrigSize(seen, path);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        AttachImageOrigSize size = (AttachImageOrigSize) value;
        SerialDescriptor descriptor = AttachImageOrigSize$$serializer.descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(descriptor);
        // Only the one element is written, at index 0 to match the descriptor.
        compositeEncoder.encodeStringElement(descriptor, 0, size.path);
        compositeEncoder.endStructure(descriptor);
    }
}
