/*
 * Encodes and decodes a VolumeCommand through kotlinx.serialization under serial name "setVolume",
 * with one required double element, "volume". The descriptor is built once in the static block and
 * shared by every call. serialize writes volume as element 0. deserialize loops over element
 * indexes, records the ones it has seen in a bit mask, and passes that mask to the command's
 * two-argument constructor, which rejects input where volume is missing.
 */
package ru.yandex.quasar.glagol.conversation;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.DoubleSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

import org.jetbrains.annotations.NotNull;

import yads.bl0$$ExternalSyntheticLambda0;

public final class VolumeCommand$$serializer implements GeneratedSerializer {
    public static final VolumeCommand$$serializer INSTANCE = new VolumeCommand$$serializer();

    private static final PluginGeneratedSerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("setVolume", INSTANCE, 1);
        // false marks volume as required, so a payload without it fails when the constructor
        // checks bit 0 of the mask.
        serialDescriptor.addElement("volume", false);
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
        // Order follows the descriptor: slot 0 holds the serializer for volume.
        return new KSerializer[] {
            DoubleSerializer.INSTANCE
        };
    }

    @Override
    @NotNull
    public KSerializer<?>[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    @Override
    public void serialize(@NotNull Encoder encoder, @NotNull Object value) {
        VolumeCommand command = (VolumeCommand) value;
        final SerialDescriptor serialDescriptor = descriptor;
        final CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
        compositeEncoder.encodeDoubleElement(serialDescriptor, 0, command.volume);
        compositeEncoder.endStructure(serialDescriptor);
    }

    @Override
    @NotNull
    public VolumeCommand deserialize(@NotNull Decoder decoder) {
        final SerialDescriptor serialDescriptor = descriptor;
        final CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
        // The 0 is only a placeholder: if the element never arrives, seen stays 0 and the
        // constructor throws before this value is stored.
        double volume = 0;
        boolean reading = true;
        int seen = 0;

        while (reading) {
            int index = compositeDecoder.decodeElementIndex(descriptor);

            // -1 is the CompositeDecoder end marker and leaves the loop; index 0 is volume; any
            // other index ends decoding with null.
            switch (index) {
                case -1:
                    reading = false;
                    break;
                case 0:
                    volume = compositeDecoder.decodeDoubleElement(serialDescriptor, 0);
                    // Sets bit 0, so input carrying volume 0.4 reaches the constructor as seen 1
                    // and volume 0.4.
                    seen |= 1;
                    break;
                default:
                    bl0$$ExternalSyntheticLambda0.m(index);
                    return null;
            }
        }

        compositeDecoder.endStructure(serialDescriptor);
        return new VolumeCommand(seen, volume);
    }
}
