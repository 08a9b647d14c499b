/*
 * Encodes and decodes a SoftwareVersionCommand through kotlinx.serialization as a structure with
 * serial name "softwareVersion" and no elements. The single INSTANCE owns one descriptor built in
 * the static block and reused by every call. serialize opens the structure and closes it straight
 * away. deserialize expects the decoder to report the end of the structure at once, then builds a
 * new command.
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

import org.jetbrains.annotations.NotNull;

import yads.bl0$$ExternalSyntheticLambda0;

public final class SoftwareVersionCommand$$serializer implements GeneratedSerializer {
    public static final SoftwareVersionCommand$$serializer INSTANCE = new SoftwareVersionCommand$$serializer();

    private static final PluginGeneratedSerialDescriptor descriptor;

    static {
        // The element count of zero means there is nothing for childSerializers or the encode and
        // decode steps to cover.
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("softwareVersion", INSTANCE, 0);
        descriptor = serialDescriptor;
    }

    @Override
    @NotNull
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    @NotNull
    public KSerializer<?>[] childSerializers() {
        // An empty array, matching the zero elements declared in the descriptor.
        return new KSerializer[0];
    }

    @Override
    @NotNull
    public KSerializer<?>[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    @Override
    public void serialize(@NotNull Encoder encoder, @NotNull Object value) {
        SoftwareVersionCommand command = (SoftwareVersionCommand) value;
        final SerialDescriptor serialDescriptor = descriptor;
        // Nothing is written between beginStructure and endStructure, so the output carries the
        // structure with no fields.
        final CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
        SoftwareVersionCommand$Companion companion = SoftwareVersionCommand.Companion;
        compositeEncoder.endStructure(serialDescriptor);
    }

    @Override
    @NotNull
    public SoftwareVersionCommand deserialize(@NotNull Decoder decoder) {
        final SerialDescriptor serialDescriptor = descriptor;
        final CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
        // The first index read must be -1, the CompositeDecoder marker for no more elements. Since
        // the descriptor declares no elements, any other index is not accepted, and the method
        // returns null instead of a command.
        int index = compositeDecoder.decodeElementIndex(descriptor);
        if (index == -1) {
            compositeDecoder.endStructure(serialDescriptor);
            return new SoftwareVersionCommand();
        } else
            bl0$$ExternalSyntheticLambda0.m(index);
            return null;
    }
}
