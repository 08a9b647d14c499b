/*
 * Encodes and decodes a StopCommand through kotlinx.serialization as a structure with serial name
 * "stop" and no elements. The single INSTANCE owns one descriptor, built in the static block and
 * reused by every call. serialize opens the structure and closes it straight away. deserialize
 * expects the end of the structure at once, then builds a new command.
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

public final class StopCommand$$serializer implements GeneratedSerializer {
    public static final StopCommand$$serializer INSTANCE = new StopCommand$$serializer();

    private static final PluginGeneratedSerialDescriptor descriptor;

    static {
        // The element count of zero means there is nothing for childSerializers or the encode and
        // decode steps to cover.
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("stop", INSTANCE, 0);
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
        return new KSerializer[0];
    }

    @Override
    @NotNull
    public KSerializer<?>[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    @Override
    public void serialize(@NotNull Encoder encoder, @NotNull Object value) {
        StopCommand command = (StopCommand) value;
        final SerialDescriptor serialDescriptor = descriptor;
        // Nothing is written between beginStructure and endStructure, so the output carries the
        // structure with no fields.
        final CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
        StopCommand$Companion companion = StopCommand.Companion;
        compositeEncoder.endStructure(serialDescriptor);
    }

    @Override
    @NotNull
    public StopCommand deserialize(@NotNull Decoder decoder) {
        final SerialDescriptor serialDescriptor = descriptor;
        final CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
        // The first index read must be -1, the CompositeDecoder end marker. Any other index is not
        // accepted, and the method returns null instead of a command.
        int index = compositeDecoder.decodeElementIndex(descriptor);
        if (index == -1) {
            compositeDecoder.endStructure(serialDescriptor);
            return new StopCommand();
        } else
            bl0$$ExternalSyntheticLambda0.m(index);
            return null;
    }
}
