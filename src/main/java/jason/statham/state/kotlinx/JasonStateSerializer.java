/*
 * Encodes a JasonState as a JSON object with two members, "value" and "tags". Each member is
 * produced by whichever JasonValue or JasonTags serializer the current Json instance's serializers
 * module resolves. Decoding first reads the whole object as a JsonObject, then decodes each member
 * separately through that same Json instance. When a member is absent or decodes to null, the
 * shared empty value or empty tags is used instead. Both directions cast to the JSON-specific
 * decoder and encoder, so this serializer works only with the kotlinx Json format.
 */
package jason.statham.state.kotlinx;

import jason.statham.model.JasonState;
import jason.statham.model.JasonTags;
import jason.statham.model.JasonTagsKt;
import jason.statham.model.JasonValue;
import jason.statham.model.JasonValueKt;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Reflection;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonDecoder;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonEncoder;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonObjectSerializer;


public final class JasonStateSerializer implements KSerializer {
    public static final JasonStateSerializer INSTANCE = new JasonStateSerializer();

    public static final JsonObjectSerializer serializer;

    public static final SerialDescriptor descriptor;

    static {
        JsonObject.Companion.serializer();
        serializer = JsonObjectSerializer.INSTANCE;
        descriptor = JsonObjectSerializer.INSTANCE.getDescriptor();
    }

    @Override
    public Object deserialize(Decoder decoder) {
        JasonValue value;
        JasonTags tags;
        JsonDecoder jsonDecoder = (JsonDecoder)decoder;
        JsonObject stateObject = (JsonObject)decoder.decodeSerializableValue(serializer);
        JsonElement valueElement = (JsonElement)stateObject.get("value");
        if(valueElement == null) {
            value = JasonValueKt.EMPTY_JASON_VALUE;
        }
        else {
            // A member that is present must itself be a JSON object. getJsonObject rejects a
            // string, an array or a null literal, so {"value": null} fails instead of falling back
            // to the empty value.
            JsonObject valueObject = JsonElementKt.getJsonObject(valueElement);
            Json json = jsonDecoder.getJson();
            // The lookup uses the nullable type, so a resolved serializer may return null; the
            // check below turns that null into the empty value.
            value = (JasonValue)json.decodeFromJsonElement((KSerializer) SerializersKt.serializer(json.getSerializersModule(), Reflection.nullableTypeOf(JasonValue.class)), valueObject);
            if(value == null) {
                value = JasonValueKt.EMPTY_JASON_VALUE;
            }
        }
        JsonElement tagsElement = (JsonElement)stateObject.get("tags");
        if(tagsElement == null) {
            tags = JasonTagsKt.EMPTY_JASON_TAGS;
        }
        else {
            // The tags member follows the same rules as the value: it must be an object when
            // present, and a null result falls back to the empty tags.
            JsonObject tagsObject = JsonElementKt.getJsonObject(tagsElement);
            Json json = jsonDecoder.getJson();
            tags = (JasonTags)json.decodeFromJsonElement((KSerializer) SerializersKt.serializer(json.getSerializersModule(), Reflection.nullableTypeOf(JasonTags.class)), tagsObject);
            if(tags == null) {
                tags = JasonTagsKt.EMPTY_JASON_TAGS;
            }
        }
        return new JasonState(value, tags);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(Encoder encoder, Object o) {
        JasonState state = (JasonState)o;
        JsonEncoder jsonEncoder = (JsonEncoder)encoder;
        Json valueJson = jsonEncoder.getJson();
        JsonElement valueElement = valueJson.encodeToJsonElement((KSerializer) SerializersKt.serializer(valueJson.getSerializersModule(), Reflection.typeOf(JasonValue.class)), state.value);
        Json tagsJson = jsonEncoder.getJson();
        JsonElement tagsElement = tagsJson.encodeToJsonElement((KSerializer) SerializersKt.serializer(tagsJson.getSerializersModule(), Reflection.typeOf(JasonTags.class)), state.tags);
        // serialize writes both members unconditionally, even when they hold the empty defaults,
        // so its output never depends on the absent-member fallbacks in deserialize.
        encoder.encodeSerializableValue(serializer, new JsonObject(MapsKt.mapOf(new Pair("value", valueElement), new Pair("tags", tagsElement))));
    }
}
