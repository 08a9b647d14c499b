/*
 * Serializer for PlayCommand, which has no properties, under the serial name "play". The static
 * block builds the single INSTANCE and a descriptor with no elements, and PlayCommand$Companion
 * returns that INSTANCE. Encoding emits an empty structure. Decoding returns a new PlayCommand
 * only for empty input; any element index is passed to bl0$$ExternalSyntheticLambda0.m and null is
 * returned.
 */
package ru.yandex.quasar.glagol.conversation;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

import yads.bl0$$ExternalSyntheticLambda0;

public final class PlayCommand$$serializer implements GeneratedSerializer {
    public static final PlayCommand$$serializer INSTANCE;
    private static final PluginGeneratedSerialDescriptor descriptor;

    static {
        PlayCommand$$serializer playCommand$$serializer = new PlayCommand$$serializer();
        INSTANCE = playCommand$$serializer;
        // The count of 0 must match the empty childSerializers array below; both change together
        // if a field appears.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("play", playCommand$$serializer, 0);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override // kotlinx.serialization.internal.GeneratedSerializer
    public final KSerializer[] childSerializers() {
        return new KSerializer[0];
    }

    @Override // kotlinx.serialization.internal.GeneratedSerializer
    public final KSerializer[] typeParametersSerializers() {
        // No type parameters exist, so the shared empty array serves.
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    @Override // kotlinx.serialization.DeserializationStrategy
    public final Object deserialize(Decoder decoder) {
        PluginGeneratedSerialDescriptor serialDescriptor = descriptor;
        // endStructure, which closes what beginStructure opens, is called only on the path where
        // input was empty.
        CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
        // With no elements, the first index must be -1 (end of structure); any other index goes to
        // an unknown-field error.
        int index = compositeDecoder.decodeElementIndex(serialDescriptor);
        if (index == -1) {
            compositeDecoder.endStructure(serialDescriptor);
            return new PlayCommand();
        }
        // Any index other than -1 lands here, since no element is declared in the descriptor.
        bl0$$ExternalSyntheticLambda0.m(index);
        return null;
    }

    @Override // kotlinx.serialization.SerializationStrategy
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override // kotlinx.serialization.SerializationStrategy
    public final void serialize(Encoder encoder, Object value) {
        // The cast throws ClassCastException for other types; the command has no fields to write.
        PlayCommand command = (PlayCommand) value;
        PluginGeneratedSerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
        PlayCommand$Companion companion = PlayCommand.Companion;
        compositeEncoder.endStructure(serialDescriptor);
    }
}
