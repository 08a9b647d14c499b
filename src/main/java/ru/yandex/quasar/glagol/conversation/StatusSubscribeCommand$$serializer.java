/*
 * Encodes and decodes a StatusSubscribeCommand through kotlinx.serialization under serial name
 * "subscribeStatus", with one required double element, "interval". The descriptor is built once in
 * the static block and shared by every call. serialize writes interval as element 0. deserialize
 * loops over element indexes, records the ones it has seen in a bit mask, and passes that mask to
 * the command's two-argument constructor, which rejects input where interval is missing.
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

public final class StatusSubscribeCommand$$serializer implements GeneratedSerializer {
    public static final StatusSubscribeCommand$$serializer INSTANCE = new StatusSubscribeCommand$$serializer();

    private static final PluginGeneratedSerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("subscribeStatus", INSTANCE, 1);
        // false marks interval as required, so a payload without it fails when the constructor
        // checks bit 0 of the mask.
        serialDescriptor.addElement("interval", false);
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
        // Order follows the descriptor: slot 0 holds the serializer for interval.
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
        StatusSubscribeCommand command = (StatusSubscribeCommand) value;
        final SerialDescriptor serialDescriptor = descriptor;
        final CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
        compositeEncoder.encodeDoubleElement(serialDescriptor, 0, command.interval);
        compositeEncoder.endStructure(serialDescriptor);
    }

    @Override
    @NotNull
    public StatusSubscribeCommand deserialize(@NotNull Decoder decoder) {
        final SerialDescriptor serialDescriptor = descriptor;
        final CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
        // The 0 is only a placeholder: if the element never arrives, seen stays 0 and the
        // constructor throws before this value is stored.
        double interval = 0;
        boolean reading = true;
        int seen = 0;

        while (reading) {
            int index = compositeDecoder.decodeElementIndex(descriptor);

            // -1 is the CompositeDecoder end marker and leaves the loop; index 0 is interval; any
            // other index ends decoding with null.
            switch (index) {
                case -1:
                    reading = false;
                    break;
                case 0:
                    interval = compositeDecoder.decodeDoubleElement(serialDescriptor, 0);
                    // Sets bit 0, so input carrying interval 2.5 reaches the constructor as seen 1
                    // and interval 2.5.
                    seen |= 1;
                    break;
                default:
                    bl0$$ExternalSyntheticLambda0.m(index);
                    return null;
            }
        }

        compositeDecoder.endStructure(serialDescriptor);
        return new StatusSubscribeCommand(seen, interval);
    }
}
