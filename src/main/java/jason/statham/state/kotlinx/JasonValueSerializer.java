/*
 * Encodes a JasonValue as its content alone; the wrapper adds no JSON of its own. The content is
 * handled by whichever JasonObject serializer the current Json serializers module resolves.
 * Decoding reads any JsonElement, passes it to that serializer through the Json instance, and
 * wraps the result. The casts to JsonDecoder and JsonEncoder tie this serializer to the kotlinx
 * Json format.
 */
package jason.statham.state.kotlinx;

import jason.statham.model.JasonObject;
import jason.statham.model.JasonValue;

import kotlin.jvm.internal.Reflection;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonDecoder;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementSerializer;
import kotlinx.serialization.json.JsonEncoder;


public final class JasonValueSerializer implements KSerializer {
    public static final JasonValueSerializer INSTANCE = new JasonValueSerializer();

    public static final JsonElementSerializer serializer;

    public static final SerialDescriptor descriptor;

    static {
        JsonElement.Companion.serializer();
        serializer = JsonElementSerializer.INSTANCE;
        descriptor = JsonElementSerializer.INSTANCE.getDescriptor();
    }

    @Override
    public Object deserialize(Decoder decoder) {
        JsonDecoder jsonDecoder = (JsonDecoder)decoder;
        JsonElement element = (JsonElement)decoder.decodeSerializableValue(serializer);
        Json json = jsonDecoder.getJson();
        // The element is decoded in a second pass through the Json instance, so the module's
        // JasonObject serializer, not this class, decides which element shapes are accepted.
        JasonObject content = (JasonObject)json.decodeFromJsonElement((KSerializer) SerializersKt.serializer(json.getSerializersModule(), Reflection.typeOf(JasonObject.class)), element);
        return new JasonValue(content);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(Encoder encoder, Object o) {
        JasonValue value = (JasonValue)o;
        Json json = ((JsonEncoder)encoder).getJson();
        JsonElement element = json.encodeToJsonElement((KSerializer) SerializersKt.serializer(json.getSerializersModule(), Reflection.typeOf(JasonObject.class)), value.content);
        // The element built from the content is written directly, so the output is exactly the
        // content's JSON, with no wrapping object.
        encoder.encodeSerializableValue(serializer, element);
    }
}
