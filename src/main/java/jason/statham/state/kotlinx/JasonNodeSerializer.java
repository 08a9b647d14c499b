/*
 * Maps a JasonNode to and from any kotlinx JSON element. The library's JsonElement serializer
 * handles the wire format, and helper functions convert between the two trees. Decoding reads the
 * element first and then converts it. When the conversion yields null, the shared empty object is
 * returned instead, so deserialize never returns null.
 */
package jason.statham.state.kotlinx;

import jason.statham.model.JasonNode;
import jason.statham.model.JasonNodeKt;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementSerializer;

import ru.yandex.mt.io.IoUtils;
import ru.yandex.mt.java8.Optional;

public final class JasonNodeSerializer implements KSerializer {
    public static final JasonNodeSerializer INSTANCE = new JasonNodeSerializer();

    public static final JsonElementSerializer serializer;

    /**
     * The descriptor is the JsonElement serializer's own, so formats treat this type as a
     * free-form JSON element rather than a structured class.
     */
    public static final SerialDescriptor descriptor;

    static {
        JsonElement.Companion.serializer();
        serializer = JsonElementSerializer.INSTANCE;
        descriptor = JsonElementSerializer.INSTANCE.getDescriptor();
    }

    @Override
    public Object deserialize(Decoder decoder) {
        JasonNode node = Optional.toJasonNode(((JsonElement)decoder.decodeSerializableValue(serializer)));
        return node == null ? JasonNodeKt.EMPTY_JASON_OBJECT : node;
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(Encoder encoder, Object o) {
        JasonNode node = (JasonNode)o;
        encoder.encodeSerializableValue(serializer, IoUtils.toJson(node));
    }
}
