/*
 * Converts AttachImageResultDto to and from any kotlinx.serialization format as a two-element
 * structure: a "cbir_id" string at index 0 and a nested "sizes" object at index 1. The static
 * block builds the single INSTANCE and the descriptor that both directions share, and the order of
 * its addElement calls fixes the indices used in deserialize and serialize. Decoding loops over
 * element indices and records each field it sees as one bit. It then passes that mask to the
 * AttachImageResultDto constructor, which rejects incomplete input. The nested sizes object is
 * handed to AttachImageSizes$$serializer in both directions.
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

import yads.UnknownFieldThrower;

public final class AttachImageResultDto$$serializer implements GeneratedSerializer {
    public static final AttachImageResultDto$$serializer INSTANCE;
    @NotNull
    private static final SerialDescriptor descriptor;

    @Override
    public final KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // The array order must match the descriptor: index 0 is cbir_id as a string and index 1 is
        // sizes.
        return new KSerializer[]{stringSerializer, AttachImageSizes$$serializer.INSTANCE};
    }

    @Override
    public final Object deserialize(Decoder decoderForInput) {
        SerialDescriptor serialDescriptor = getDescriptor();
        CompositeDecoder structure = decoderForInput.beginStructure(serialDescriptor);
        String cbirId = null;
        boolean reading = true;
        int seenFields = 0;
        Object sizes = null;
        // Input may present fields in any order, so the loop keeps asking for the next index until
        // decodeElementIndex returns -1, meaning no elements remain.
        while (reading) {
            int decodeElementIndex = structure.decodeElementIndex(serialDescriptor);
            if (decodeElementIndex == -1) {
                reading = false;
            } else if (decodeElementIndex == 0) {
                cbirId = structure.decodeStringElement(serialDescriptor, 0);
                // Bit 0 marks cbir_id as seen; once sizes has also been read the mask reaches 3,
                // which is what the constructor demands.
                seenFields |= 1;
            } else if (decodeElementIndex == 1) {
                sizes = structure.decodeSerializableElement(serialDescriptor, 1, AttachImageSizes$$serializer.INSTANCE, sizes);
                seenFields |= 2;
            } else {
                // Any index other than 0 or 1 is passed to UnknownFieldThrower.throwUnknownField,
                // and the method returns null instead of building a partial object.
                UnknownFieldThrower.throwUnknownField(decodeElementIndex);
                return null;
            }
        }
        structure.endStructure(serialDescriptor);
        // Example: input holding only cbir_id leaves seenFields at 1, so the constructor raises a
        // missing-field error for sizes.
        return new AttachImageResultDto(seenFields, cbirId, (AttachImageSizes) sizes);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        AttachImageResultDto attachImageResultDto = (AttachImageResultDto) value;
        SerialDescriptor serialDescriptor = getDescriptor();
        CompositeEncoder structure = encoder.beginStructure(serialDescriptor);
        structure.encodeStringElement(serialDescriptor, 0, attachImageResultDto.cbirId);
        structure.encodeSerializableElement(serialDescriptor, 1, AttachImageSizes$$serializer.INSTANCE, attachImageResultDto.sizes);
        structure.endStructure(serialDescriptor);
    }

    static {
        AttachImageResultDto$$serializer attachImageResultDto$$serializer = new AttachImageResultDto$$serializer();
        INSTANCE = attachImageResultDto$$serializer;
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.yandex.smartcamera.search2.data.AttachImageResultDto", attachImageResultDto$$serializer, 2);
        pluginGeneratedSerialDescriptor.addElement("cbir_id", false);
        pluginGeneratedSerialDescriptor.addElement("sizes", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }
}
