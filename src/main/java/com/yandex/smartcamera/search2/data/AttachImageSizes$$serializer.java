/*
 * Converts AttachImageSizes to and from a one-element structure whose only element, "orig" at
 * index 0, is a nested object handled by AttachImageOrigSize$$serializer. The static block creates
 * INSTANCE and the descriptor that both directions share. Decoding reads elements until none
 * remain and sets a flag when orig is seen. It passes that flag to the AttachImageSizes
 * constructor, which throws if orig never appeared.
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

import org.jetbrains.annotations.NotNull;

import yads.UnknownFieldThrower;

public final class AttachImageSizes$$serializer implements GeneratedSerializer {
    public static final AttachImageSizes$$serializer INSTANCE;
    @NotNull
    private static final SerialDescriptor descriptor;

    @Override
    public final KSerializer[] childSerializers() {
        // There is one child serializer, matching the single element declared in the descriptor.
        return new KSerializer[]{AttachImageOrigSize$$serializer.INSTANCE};
    }

    @Override
    public final Object deserialize(Decoder decoderForInput) {
        SerialDescriptor serialDescriptor = getDescriptor();
        CompositeDecoder structure = decoderForInput.beginStructure(serialDescriptor);
        boolean reading = true;
        Object origSize = null;
        int seenFields = 0;
        while (reading) {
            int decodeElementIndex = structure.decodeElementIndex(serialDescriptor);
            // -1 signals that the structure has no more elements.
            if (decodeElementIndex == -1) {
                reading = false;
            } else if (decodeElementIndex == 0) {
                origSize = structure.decodeSerializableElement(serialDescriptor, 0, AttachImageOrigSize$$serializer.INSTANCE, origSize);
                // Plain assignment works as well as OR here because bit 0 is the only bit tracked,
                // and the value stays 1 if orig repeats.
                seenFields = 1;
            } else {
                // Any index other than 0 goes to UnknownFieldThrower.throwUnknownField, and null
                // is returned.
                UnknownFieldThrower.throwUnknownField(decodeElementIndex);
                return null;
            }
        }
        structure.endStructure(serialDescriptor);
        // Input that lacks orig reaches this point with seenFields at 0, so the constructor raises
        // the missing-field error.
        return new AttachImageSizes(seenFields, (AttachImageOrigSize) origSize);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        AttachImageSizes attachImageSizes = (AttachImageSizes) value;
        SerialDescriptor serialDescriptor = getDescriptor();
        CompositeEncoder structure = encoder.beginStructure(serialDescriptor);
        structure.encodeSerializableElement(serialDescriptor, 0, AttachImageOrigSize$$serializer.INSTANCE, attachImageSizes.origSize);
        structure.endStructure(serialDescriptor);
    }

    static {
        AttachImageSizes$$serializer attachImageSizes$$serializer = new AttachImageSizes$$serializer();
        INSTANCE = attachImageSizes$$serializer;
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.yandex.smartcamera.search2.data.AttachImageSizes", attachImageSizes$$serializer, 1);
        pluginGeneratedSerialDescriptor.addElement("orig", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }
}
