/*
 * Converts JasonObject values to and from a kotlinx JsonObject, with the library's JsonObject
 * serializer handling the wire format. Unlike the node serializer, a null from the conversion
 * helper is returned as is, with no empty fallback.
 */
package jason.statham.state.kotlinx;

import jason.statham.model.JasonObject;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonObjectSerializer;

import ru.yandex.mt.io.IoUtils;
import ru.yandex.mt.java8.Optional;

public final class JasonObjectSerializer implements KSerializer {
    public static final JasonObjectSerializer INSTANCE = new JasonObjectSerializer();

    public static final JsonObjectSerializer serializer;

    public static final SerialDescriptor descriptor;

    static {
        JsonObject.Companion.serializer();
        serializer = JsonObjectSerializer.INSTANCE;
        descriptor = JsonObjectSerializer.INSTANCE.getDescriptor();
    }

    @Override
    public Object deserialize(Decoder decoder) {
        return Optional.toJasonObject(((JsonObject)decoder.decodeSerializableValue(serializer)));
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(Encoder encoder, Object o) {
        JasonObject jasonObject = (JasonObject)o;
        // Encoding first converts to a JsonObject and then lets the library serializer write it,
        // so the output has the same shape that deserialize reads back.
        encoder.encodeSerializableValue(serializer, IoUtils.toJson(jasonObject));
    }
}
