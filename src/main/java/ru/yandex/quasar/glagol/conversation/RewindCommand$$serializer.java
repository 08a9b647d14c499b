/*
 * Converts RewindCommand to and from a structure with the serial name "rewind" and one required
 * double element, "position". A single shared INSTANCE and its descriptor are built once in the
 * static block and passed to every encoder and decoder call. Decoding reads element indices until
 * the end signal, sets a one-bit mask when "position" arrives, and leaves the required-field check
 * to RewindCommand's mask constructor. Encoding writes the double directly, with no nested
 * serializer.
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

import yads.bl0$$ExternalSyntheticLambda0;

public final class RewindCommand$$serializer implements GeneratedSerializer {
    public static final RewindCommand$$serializer INSTANCE;
    private static final PluginGeneratedSerialDescriptor descriptor;

    static {
        RewindCommand$$serializer rewindCommand$$serializer = new RewindCommand$$serializer();
        INSTANCE = rewindCommand$$serializer;
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("rewind", rewindCommand$$serializer, 1);
        // false makes "position" required; an empty object such as {} is therefore rejected later
        // by the constructor.
        pluginGeneratedSerialDescriptor.addElement("position", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override // kotlinx.serialization.internal.GeneratedSerializer
    public final KSerializer[] childSerializers() {
        // The single child is the library's double serializer, matching element 0.
        return new KSerializer[]{DoubleSerializer.INSTANCE};
    }

    @Override // kotlinx.serialization.DeserializationStrategy
    public final Object deserialize(Decoder decoder) {
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(pluginGeneratedSerialDescriptor);
        // Throws NullPointerException here if beginStructure returned null.
        beginStructure.getClass();
        int seenFields = 0;
        // 0.0 is only a placeholder; if "position" never arrives, the mask stays 0 and the
        // constructor throws, so this value never reaches a command.
        double position = 0.0d;
        boolean reading = true;
        while (reading) {
            int decodeElementIndex = beginStructure.decodeElementIndex(pluginGeneratedSerialDescriptor);
            // For input {"position": 12.5}, the loop sees index 0, then -1, and builds
            // RewindCommand(1, 12.5).
            if (decodeElementIndex == -1) {
                reading = false;
            } else {
                // Any index other than 0 goes to the bl0 helper, and deserialize returns null.
                if (decodeElementIndex != 0) {
                    bl0$$ExternalSyntheticLambda0.m(decodeElementIndex);
                    return null;
                }
                // A repeated "position" key overwrites the earlier value; the mask stays 1.
                position = beginStructure.decodeDoubleElement(pluginGeneratedSerialDescriptor, 0);
                seenFields = 1;
            }
        }
        beginStructure.endStructure(pluginGeneratedSerialDescriptor);
        // Mask 0 here makes the constructor throw a missing-field exception naming "position".
        return new RewindCommand(seenFields, position);
    }

    @Override // kotlinx.serialization.KSerializer, kotlinx.serialization.SerializationStrategy, kotlinx.serialization.DeserializationStrategy
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override // kotlinx.serialization.SerializationStrategy
    public final void serialize(Encoder encoder, Object obj) {
        RewindCommand rewindCommand = (RewindCommand) obj;
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
        CompositeEncoder beginStructure = encoder.beginStructure(pluginGeneratedSerialDescriptor);
        // Writes the primitive double as element 0; there is no null case, since the field is a
        // primitive.
        beginStructure.encodeDoubleElement(pluginGeneratedSerialDescriptor, 0, rewindCommand.position);
        beginStructure.endStructure(pluginGeneratedSerialDescriptor);
    }

    @Override // kotlinx.serialization.internal.GeneratedSerializer
    public final KSerializer[] typeParametersSerializers() {
        // RewindCommand has no type parameters, so the shared empty array is returned.
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
