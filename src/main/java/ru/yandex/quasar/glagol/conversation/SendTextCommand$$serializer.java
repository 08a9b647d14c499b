/*
 * Converts SendTextCommand to and from a structure with the serial name "sendText" and one
 * required string element, "text". The static block creates the shared INSTANCE and the descriptor
 * used by both directions. Decoding collects the string and a one-bit presence mask until the
 * decoder signals the end, then lets SendTextCommand's mask constructor reject input that lacks
 * "text". Encoding writes the string as element 0.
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
import kotlinx.serialization.internal.StringSerializer;

import yads.bl0$$ExternalSyntheticLambda0;

public final class SendTextCommand$$serializer implements GeneratedSerializer {
    public static final SendTextCommand$$serializer INSTANCE;
    private static final PluginGeneratedSerialDescriptor descriptor;

    static {
        SendTextCommand$$serializer sendTextCommand$$serializer = new SendTextCommand$$serializer();
        INSTANCE = sendTextCommand$$serializer;
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("sendText", sendTextCommand$$serializer, 1);
        // false makes "text" required, so input without it ends in a missing-field exception.
        pluginGeneratedSerialDescriptor.addElement("text", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override // kotlinx.serialization.internal.GeneratedSerializer
    public final KSerializer[] childSerializers() {
        // The single child is the library's string serializer for element 0.
        return new KSerializer[]{StringSerializer.INSTANCE};
    }

    @Override // kotlinx.serialization.DeserializationStrategy
    public final Object deserialize(Decoder decoder) {
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(pluginGeneratedSerialDescriptor);
        // Throws NullPointerException here if beginStructure returned null.
        beginStructure.getClass();
        int seenFields = 0;
        // Stays null unless "text" is decoded; a null text with mask 0 never reaches a command,
        // because the constructor throws first.
        String str = null;
        boolean reading = true;
        while (reading) {
            int decodeElementIndex = beginStructure.decodeElementIndex(pluginGeneratedSerialDescriptor);
            // -1 is the end signal; input {"text": "hi"} gives index 0, then -1, and builds
            // SendTextCommand(1, "hi").
            if (decodeElementIndex == -1) {
                reading = false;
            } else {
                // Any index other than 0 goes to the bl0 helper, and deserialize returns null.
                if (decodeElementIndex != 0) {
                    bl0$$ExternalSyntheticLambda0.m(decodeElementIndex);
                    return null;
                }
                // A repeated "text" key replaces the earlier string; the mask stays 1.
                str = beginStructure.decodeStringElement(pluginGeneratedSerialDescriptor, 0);
                seenFields = 1;
            }
        }
        beginStructure.endStructure(pluginGeneratedSerialDescriptor);
        // Mask 0 makes the constructor throw rather than return a command with null text.
        return new SendTextCommand(seenFields, str);
    }

    @Override // kotlinx.serialization.KSerializer, kotlinx.serialization.SerializationStrategy, kotlinx.serialization.DeserializationStrategy
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override // kotlinx.serialization.SerializationStrategy
    public final void serialize(Encoder encoder, Object obj) {
        SendTextCommand sendTextCommand = (SendTextCommand) obj;
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
        CompositeEncoder beginStructure = encoder.beginStructure(pluginGeneratedSerialDescriptor);
        // Writes text as element 0 without a null check.
        beginStructure.encodeStringElement(pluginGeneratedSerialDescriptor, 0, sendTextCommand.text);
        beginStructure.endStructure(pluginGeneratedSerialDescriptor);
    }

    @Override // kotlinx.serialization.internal.GeneratedSerializer
    public final KSerializer[] typeParametersSerializers() {
        // SendTextCommand has no type parameters, so the shared empty array is returned.
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
