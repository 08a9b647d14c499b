/*
 * Converts RepeatCommand to and from a structure with the serial name "repeat" and one required
 * element, "mode". The static block builds the single shared INSTANCE and the descriptor that
 * every method hands to the encoder or decoder. Reading loops over element indices until the
 * decoder signals the end. It records in a bit mask whether "mode" was seen and passes the mask
 * and value to RepeatCommand's mask constructor, which rejects a missing field. Writing emits
 * "mode" through the same RepeatMode serializer kept in RepeatCommand.$childSerializers.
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

public final class RepeatCommand$$serializer implements GeneratedSerializer {
    public static final RepeatCommand$$serializer INSTANCE;
    private static final PluginGeneratedSerialDescriptor descriptor;

    static {
        RepeatCommand$$serializer repeatCommand$$serializer = new RepeatCommand$$serializer();
        INSTANCE = repeatCommand$$serializer;
        // The declared element count of 1 must match the single addElement call below.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("repeat", repeatCommand$$serializer, 1);
        // false marks "mode" as not optional, so decoded input without it ends in a missing-field
        // exception.
        pluginGeneratedSerialDescriptor.addElement("mode", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override // kotlinx.serialization.internal.GeneratedSerializer
    public final KSerializer[] childSerializers() {
        // Wraps the shared RepeatMode serializer in a new array on each call, so the caller's
        // array is not RepeatCommand.$childSerializers itself.
        return new KSerializer[]{RepeatCommand.$childSerializers[0]};
    }

    @Override // kotlinx.serialization.DeserializationStrategy
    public final Object deserialize(Decoder decoder) {
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(pluginGeneratedSerialDescriptor);
        KSerializer[] kSerializerArr = RepeatCommand.$childSerializers;
        // Throws NullPointerException here if beginStructure returned null, before any element is
        // read.
        beginStructure.getClass();
        int seenFields = 0;
        boolean reading = true;
        RepeatMode repeatMode = null;
        while (reading) {
            int decodeElementIndex = beginStructure.decodeElementIndex(pluginGeneratedSerialDescriptor);
            // -1 is the decoder's end-of-structure signal; input holding only "mode" yields index
            // 0 once, then -1.
            if (decodeElementIndex == -1) {
                reading = false;
            } else {
                // Any index other than 0 is passed to the bl0 helper, and null is returned instead
                // of a command.
                if (decodeElementIndex != 0) {
                    bl0$$ExternalSyntheticLambda0.m(decodeElementIndex);
                    return null;
                }
                // The value read so far is passed as the previous value; if "mode" appears twice,
                // the later result is kept and the mask stays 1.
                repeatMode = (RepeatMode) beginStructure.decodeSerializableElement(pluginGeneratedSerialDescriptor, 0, kSerializerArr[0], repeatMode);
                seenFields = 1;
            }
        }
        beginStructure.endStructure(pluginGeneratedSerialDescriptor);
        // With no "mode" element, seenFields is still 0, so the constructor throws rather than
        // building a command with a null mode.
        return new RepeatCommand(seenFields, repeatMode);
    }

    @Override // kotlinx.serialization.KSerializer, kotlinx.serialization.SerializationStrategy, kotlinx.serialization.DeserializationStrategy
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override // kotlinx.serialization.SerializationStrategy
    public final void serialize(Encoder encoder, Object obj) {
        RepeatCommand repeatCommand = (RepeatCommand) obj;
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
        CompositeEncoder beginStructure = encoder.beginStructure(pluginGeneratedSerialDescriptor);
        // Writes element 0 unconditionally; mode is not checked for null here.
        beginStructure.encodeSerializableElement(pluginGeneratedSerialDescriptor, 0, RepeatCommand.$childSerializers[0], repeatCommand.mode);
        beginStructure.endStructure(pluginGeneratedSerialDescriptor);
    }

    @Override // kotlinx.serialization.internal.GeneratedSerializer
    public final KSerializer[] typeParametersSerializers() {
        // RepeatCommand has no type parameters, so the shared empty array is returned.
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
