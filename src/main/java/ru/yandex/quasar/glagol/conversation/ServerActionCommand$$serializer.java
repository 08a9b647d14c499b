/*
 * Converts ServerActionCommand to and from a structure with the serial name "serverAction" and one
 * required element, "serverActionEventPayload", which holds a JSON object. The static block
 * creates the shared INSTANCE and its descriptor. Decoding reads element indices until the end
 * signal, marks the payload in a one-bit mask, and hands both to ServerActionCommand's mask
 * constructor. Encoding writes the payload through JsonObjectSerializer. That serializer works
 * only with the Json format's encoders and decoders, so this type is tied to JSON.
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
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonObjectSerializer;

import yads.bl0$$ExternalSyntheticLambda0;

public final class ServerActionCommand$$serializer implements GeneratedSerializer {
    public static final ServerActionCommand$$serializer INSTANCE;
    private static final PluginGeneratedSerialDescriptor descriptor;

    static {
        ServerActionCommand$$serializer serverActionCommand$$serializer = new ServerActionCommand$$serializer();
        INSTANCE = serverActionCommand$$serializer;
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("serverAction", serverActionCommand$$serializer, 1);
        // false makes the payload required; an object missing it is rejected by the constructor.
        pluginGeneratedSerialDescriptor.addElement("serverActionEventPayload", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override // kotlinx.serialization.internal.GeneratedSerializer
    public final KSerializer[] childSerializers() {
        // The single child is the JSON object serializer for element 0.
        return new KSerializer[]{JsonObjectSerializer.INSTANCE};
    }

    @Override // kotlinx.serialization.DeserializationStrategy
    public final Object deserialize(Decoder decoder) {
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(pluginGeneratedSerialDescriptor);
        // Throws NullPointerException here if beginStructure returned null.
        beginStructure.getClass();
        int seenFields = 0;
        // Stays null unless the payload is decoded; mask 0 then makes the constructor throw, so
        // null never reaches a command this way.
        JsonObject jsonObject = null;
        boolean reading = true;
        while (reading) {
            int decodeElementIndex = beginStructure.decodeElementIndex(pluginGeneratedSerialDescriptor);
            // -1 ends the loop; input {"serverActionEventPayload": {"a": 1}} gives index 0, then
            // -1.
            if (decodeElementIndex == -1) {
                reading = false;
            } else {
                // Any index other than 0 goes to the bl0 helper, and deserialize returns null.
                if (decodeElementIndex != 0) {
                    bl0$$ExternalSyntheticLambda0.m(decodeElementIndex);
                    return null;
                }
                // The object read so far is passed as the previous value; a repeated key decodes
                // again with it available, and the mask stays 1.
                jsonObject = (JsonObject) beginStructure.decodeSerializableElement(pluginGeneratedSerialDescriptor, 0, JsonObjectSerializer.INSTANCE, jsonObject);
                seenFields = 1;
            }
        }
        beginStructure.endStructure(pluginGeneratedSerialDescriptor);
        // Mask 0 makes the constructor throw a missing-field exception naming the payload.
        return new ServerActionCommand(seenFields, jsonObject);
    }

    @Override // kotlinx.serialization.KSerializer, kotlinx.serialization.SerializationStrategy, kotlinx.serialization.DeserializationStrategy
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override // kotlinx.serialization.SerializationStrategy
    public final void serialize(Encoder encoder, Object obj) {
        ServerActionCommand serverActionCommand = (ServerActionCommand) obj;
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
        CompositeEncoder beginStructure = encoder.beginStructure(pluginGeneratedSerialDescriptor);
        ServerActionCommand$Companion companion = ServerActionCommand.Companion;
        // Writes the payload as element 0 through the same serializer used for reading.
        beginStructure.encodeSerializableElement(pluginGeneratedSerialDescriptor, 0, JsonObjectSerializer.INSTANCE, serverActionCommand.serverActionEventPayload);
        beginStructure.endStructure(pluginGeneratedSerialDescriptor);
    }

    @Override // kotlinx.serialization.internal.GeneratedSerializer
    public final KSerializer[] typeParametersSerializers() {
        // ServerActionCommand has no type parameters, so the shared empty array is returned.
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
