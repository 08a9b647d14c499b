/*
 * Converts ShuffleCommand to and from a structure with the serial name "shuffle" and one required
 * boolean element, "enable". The static block creates the shared INSTANCE and the descriptor that
 * every encoder and decoder call receives. Decoding reads indices until the end signal and records
 * in a one-bit mask whether "enable" arrived. ShuffleCommand's mask constructor then rejects input
 * without it. Encoding writes the boolean as element 0.
 */
package ru.yandex.quasar.glagol.conversation;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

import yads.bl0$$ExternalSyntheticLambda0;

public final class ShuffleCommand$$serializer implements GeneratedSerializer {
    public static final ShuffleCommand$$serializer INSTANCE;
    private static final PluginGeneratedSerialDescriptor descriptor;

    static {
        ShuffleCommand$$serializer shuffleCommand$$serializer = new ShuffleCommand$$serializer();
        INSTANCE = shuffleCommand$$serializer;
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("shuffle", shuffleCommand$$serializer, 1);
        // false makes "enable" required, so {} is rejected rather than read as false.
        pluginGeneratedSerialDescriptor.addElement("enable", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override // kotlinx.serialization.internal.GeneratedSerializer
    public final KSerializer[] childSerializers() {
        // The single child is the library's boolean serializer for element 0.
        return new KSerializer[]{BooleanSerializer.INSTANCE};
    }

    @Override // kotlinx.serialization.DeserializationStrategy
    public final Object deserialize(Decoder decoder) {
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(pluginGeneratedSerialDescriptor);
        // Throws NullPointerException here if beginStructure returned null.
        beginStructure.getClass();
        int seenFields = 0;
        boolean reading = true;
        // false is only a placeholder; without an "enable" element the mask stays 0 and the
        // constructor throws.
        boolean enable = false;
        while (reading) {
            int decodeElementIndex = beginStructure.decodeElementIndex(pluginGeneratedSerialDescriptor);
            // For input {"enable": true}, the loop sees index 0, then -1, and builds
            // ShuffleCommand(1, true).
            if (decodeElementIndex == -1) {
                reading = false;
            } else {
                // Any index other than 0 goes to the bl0 helper, and deserialize returns null.
                if (decodeElementIndex != 0) {
                    bl0$$ExternalSyntheticLambda0.m(decodeElementIndex);
                    return null;
                }
                // A repeated "enable" key overwrites the earlier value; the mask stays 1.
                enable = beginStructure.decodeBooleanElement(pluginGeneratedSerialDescriptor, 0);
                seenFields = 1;
            }
        }
        beginStructure.endStructure(pluginGeneratedSerialDescriptor);
        // Mask 0 here makes the constructor throw instead of defaulting enable to false.
        return new ShuffleCommand(seenFields, enable);
    }

    @Override // kotlinx.serialization.KSerializer, kotlinx.serialization.SerializationStrategy, kotlinx.serialization.DeserializationStrategy
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override // kotlinx.serialization.SerializationStrategy
    public final void serialize(Encoder encoder, Object obj) {
        ShuffleCommand shuffleCommand = (ShuffleCommand) obj;
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
        CompositeEncoder beginStructure = encoder.beginStructure(pluginGeneratedSerialDescriptor);
        // Writes the primitive boolean as element 0; there is no null case.
        beginStructure.encodeBooleanElement(pluginGeneratedSerialDescriptor, 0, shuffleCommand.enable);
        beginStructure.endStructure(pluginGeneratedSerialDescriptor);
    }

    @Override // kotlinx.serialization.internal.GeneratedSerializer
    public final KSerializer[] typeParametersSerializers() {
        // ShuffleCommand has no type parameters, so the shared empty array is returned.
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
