/*
 * Encodes JasonTags as a JSON object whose keys are the tag names and whose values are the per-tag
 * nodes. Each entry is converted one by one with the FrameMeta helpers, in both directions.
 * Entries go into a LinkedHashMap in the source's iteration order, and the map keeps that order.
 */
package jason.statham.state.kotlinx;

import jason.statham.model.JasonTags;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import kotlin.collections.MapsKt;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonObjectSerializer;

import ru.yandex.mt.image_tracker.FrameMeta;

public final class JasonTagsSerializer implements KSerializer {
    public static final JasonTagsSerializer INSTANCE = new JasonTagsSerializer();

    public static final JsonObjectSerializer serializer;

    public static final SerialDescriptor descriptor;

    static {
        JsonObject.Companion.serializer();
        serializer = JsonObjectSerializer.INSTANCE;
        descriptor = JsonObjectSerializer.INSTANCE.getDescriptor();
    }

    @Override
    public Object deserialize(Decoder decoder) {
        JsonObject jsonObject = (JsonObject)decoder.decodeSerializableValue(serializer);
        // mapCapacity sizes the map for the entry count under the default load factor, which
        // avoids rehashing while filling it. For example, 6 entries give an initial capacity of 9.
        Map nodes = new LinkedHashMap<>(MapsKt.mapCapacity(jsonObject.size()));
        for(Map.Entry entry: jsonObject.entrySet()) {
            // Keys are copied unchanged, and toTagsNode alone decides how each value element is
            // converted.
            nodes.put(entry.getKey(), FrameMeta.toTagsNode(((JsonElement)entry.getValue())));
        }
        return new JasonTags(nodes);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(Encoder encoder, Object o) {
        Map tags = ((JasonTags)o).tags;
        Map elements = new LinkedHashMap<>(MapsKt.mapCapacity(tags.size()));
        for(Map.Entry entry: (Set<Map.Entry>) tags.entrySet()) {
            // Encoding mirrors decoding: it keeps the same keys and order and converts each node
            // back with toJsonElement.
            elements.put(entry.getKey(), FrameMeta.toJsonElement((JasonTags.Node)entry.getValue()));
        }
        encoder.encodeSerializableValue(serializer, new JsonObject(elements));
    }
}
