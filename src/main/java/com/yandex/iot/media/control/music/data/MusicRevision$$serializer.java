/*
 * Serializer for MusicRevision with a descriptor that has one element, "revision". deserialize
 * walks the decoder's element indexes and collects the int and a bit mask of the fields it has
 * seen. The MusicRevision constructor then checks that mask. serialize writes the same single
 * element, so a round trip keeps only the revision number.
 */
package com.yandex.iot.media.control.music.data;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

import org.jetbrains.annotations.NotNull;

import yads.bl0$$ExternalSyntheticLambda0;

public final class MusicRevision$$serializer implements GeneratedSerializer<MusicRevision> {

    @NotNull
    public static final MusicRevision$$serializer INSTANCE;

    @NotNull
    private static final SerialDescriptor descriptor;

    static {
        MusicRevision$$serializer musicRevisionSerializer = new MusicRevision$$serializer();
        INSTANCE = musicRevisionSerializer;
        // The last argument, 1, is the element count; it must match the one addElement call below
        // and the single entry in childSerializers.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.yandex.iot.media.control.music.data.MusicRevision", musicRevisionSerializer, 1);
        // false marks the element as not optional, so input without it is rejected when the object
        // is built.
        pluginGeneratedSerialDescriptor.addElement("revision", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override // kotlinx.serialization.internal.GeneratedSerializer
    @NotNull
    public KSerializer<?>[] childSerializers() {
        return new KSerializer[]{IntSerializer.INSTANCE};
    }

    @Override // kotlinx.serialization.DeserializationStrategy
    public MusicRevision deserialize(@NotNull Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder compositeDecoderBeginStructure = decoder.beginStructure(serialDescriptor);
        int iDecodeIntElement = 0;
        boolean decoding = true;
        // Bit mask of decoded elements; bit 0 stands for "revision" and is what the constructor
        // tests.
        int seenFields = 0;
        while (decoding) {
            int index = compositeDecoderBeginStructure.decodeElementIndex(serialDescriptor);
            // -1 means the decoder has no more elements, so the loop ends.
            if (index == -1) {
                decoding = false;
            } else {
                if (index != 0) {
                    // Unknown element index.
                    bl0$$ExternalSyntheticLambda0.m(index);
                    return null;
                }
                // If the decoder reports index 0 twice, the later value overwrites the earlier
                // one.
                iDecodeIntElement = compositeDecoderBeginStructure.decodeIntElement(serialDescriptor, 0);
                seenFields = 1;
            }
        }
        compositeDecoderBeginStructure.endStructure(serialDescriptor);
        // Trace: {"revision":5} yields index 0, value 5, mask 1, then -1, so this builds
        // MusicRevision(1, 5). {} leaves the mask at 0, and the constructor raises a missing-field
        // error.
        return new MusicRevision(seenFields, iDecodeIntElement);
    }

    @Override // kotlinx.serialization.SerializationStrategy
    @NotNull
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override // kotlinx.serialization.SerializationStrategy
    public void serialize(@NotNull Encoder encoder, @NotNull MusicRevision value) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder compositeEncoderBeginStructure = encoder.beginStructure(serialDescriptor);
        // Element 0 is always written, matching its required status on the read side.
        compositeEncoderBeginStructure.encodeIntElement(serialDescriptor, 0, value.revision);
        compositeEncoderBeginStructure.endStructure(serialDescriptor);
    }

    @Override // kotlinx.serialization.internal.GeneratedSerializer
    @NotNull
    public KSerializer<?>[] typeParametersSerializers() {
        // MusicRevision has no type parameters, so there are no argument serializers to supply.
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
