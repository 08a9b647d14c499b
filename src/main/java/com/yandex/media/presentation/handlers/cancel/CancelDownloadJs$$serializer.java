/*
 * Encodes and decodes CancelDownloadJs as a structure with one required long element,
 * "downloadId", at index 0, with LongSerializer as its only child. The static block creates the
 * single INSTANCE and then the descriptor built around it, and the Companion hands out this
 * instance. Decoding reads indexes until the decoder signals the end and sets bit 0 of a mask when
 * the id is read. It then gives the mask to the CancelDownloadJs constructor, which rejects input
 * where the id never appeared. Encoding writes the one long field and closes the structure.
 */
package com.yandex.media.presentation.handlers.cancel;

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

import org.jetbrains.annotations.NotNull;

import yads.bl0$$ExternalSyntheticLambda0;

public final class CancelDownloadJs$$serializer implements GeneratedSerializer {
    public static final CancelDownloadJs$$serializer INSTANCE;
    @NotNull
    private static final SerialDescriptor descriptor;

    @Override
    public final KSerializer[] childSerializers() {
        return new KSerializer[]{LongSerializer.INSTANCE};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder composite = decoder.beginStructure(serialDescriptor);
        // The initial 0 is never kept. If the key never arrives, the mask stays 0 and the
        // constructor throws instead of storing it.
        long downloadId = 0L;
        boolean reading = true;
        int seenMask = 0;

        while(reading) {
            int index = composite.decodeElementIndex(serialDescriptor);
            // An index of -1 ends the loop. Any index other than 0 is passed to m(index), and
            // decoding returns null.
            if (index != -1) {
                if (index != 0) {
                    bl0$$ExternalSyntheticLambda0.m(index);
                    return null;
                }

                // A repeated key simply overwrites downloadId, and the mask stays 1.
                downloadId = composite.decodeLongElement(serialDescriptor, 0);
                seenMask |= 1;
            } else {
                reading = false;
            }
        }

        composite.endStructure(serialDescriptor);
        return new CancelDownloadJs(seenMask, downloadId);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        CancelDownloadJs js = (CancelDownloadJs)value;
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder composite = encoder.beginStructure(serialDescriptor);
        // The field is written as a primitive long, which matches decodeLongElement on the reading
        // side.
        composite.encodeLongElement(serialDescriptor, 0, js.downloadId);
        composite.endStructure(serialDescriptor);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    static {
        // INSTANCE must exist before the descriptor is built, because the descriptor takes it as
        // its generated serializer.
        INSTANCE = new CancelDownloadJs$$serializer();

        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.yandex.media.presentation.handlers.cancel.CancelDownloadJs", INSTANCE, 1);
        serialDescriptor.addElement("downloadId", false);
        descriptor = serialDescriptor;
    }
}
