/*
 * One KSerializer class whose behaviour is chosen by classId at construction. Mode 0 turns any
 * JSON value into plain Java maps, lists, strings, booleans, numbers or null and back, and works
 * only with the Json format because it casts the decoder and encoder to their JSON forms. Mode 1
 * can only serialize a TServerCapabilityPermission, wrapped as element 0 of a structure. Any other
 * mode reads a JSON array and parses it into DivVariables. The descriptor field carries whatever
 * each mode needs: a SerialDescriptorImpl for modes 0 and 1, a DivParsingEnvironment otherwise.
 */
package com.yandex.smartcamera.search2.data;

import com.galraro.cookies.CommonKt;
import com.yandex.alice.vins.capability.permissions.TServerCapabilityPermission;
import com.yandex.browser.lib.slidepanel.tab.elements.raw.DivVariables;
import com.yandex.div.data.DivParsingEnvironment;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.NotImplementedError;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.text.StringsKt;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorImpl;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.descriptors.StructureKind;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonArraySerializer;
import kotlinx.serialization.json.JsonDecoder;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonEncoder;
import kotlinx.serialization.json.JsonNull;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;

import org.json.JSONArray;

import yads.bl0$$ExternalSyntheticLambda0;

public final class AnyPrimitiveSerializer implements KSerializer {
    // 0: arbitrary JSON values, 1: server capability permission, otherwise: div variables
    public final int classId;
    public final Object descriptor;

    /**
     * The caller must pass an object matching classId; a mismatch only surfaces as a
     * ClassCastException when the serializer is used.
     */
    public AnyPrimitiveSerializer(Object descriptor, int classId) {
        this.classId = classId;
        this.descriptor = descriptor;
    }

    /**
     * Builds mode 0 with a MAP-kind descriptor named "Any" that has no type parameters and, since
     * the builder lambda adds nothing, no elements.
     */
    public AnyPrimitiveSerializer() {
        classId = 0;
        // The library's public builder (it checks the name and makes the same SerialDescriptorImpl).
        descriptor = SerialDescriptorsKt.buildSerialDescriptor("Any", StructureKind.MAP.INSTANCE,
                new SerialDescriptor[0], builder -> Unit.INSTANCE);
    }

    /**
     * Recursive conversion: objects become LinkedHashMaps that keep key order, arrays become
     * ArrayLists, and JsonNull becomes null.
     */
    public static Serializable deserializeJsonElement(JsonElement element) {
        if (element instanceof JsonObject) {
            Map map = (Map) element;
            // mapCapacity sizes the map for the entry count so filling it does not trigger a
            // rehash.
            LinkedHashMap result = new LinkedHashMap<>(MapsKt.mapCapacity(map.size()));
            for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                result.put(entry.getKey(), deserializeJsonElement((JsonElement) entry.getValue()));
            }
            return result;
        }
        if (element instanceof JsonArray) {
            Iterable iterable = (Iterable) element;
            ArrayList list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
            for (JsonElement item : (Iterable<JsonElement>) iterable) {
                list.add(deserializeJsonElement(item));
            }
            return list;
        }
        if (element instanceof JsonNull) {
            return null;
        }
        if (element instanceof JsonPrimitive) {
            JsonPrimitive primitive = (JsonPrimitive) element;
            // Quoted JSON strings are returned as is, so "true" or "12" in quotes stay strings.
            if (primitive.isString()) {
                return primitive.getContent();
            }
            // Try boolean, int, long and double in turn, falling back to the raw content
            Serializable value = StringsKt.toBooleanStrictOrNull(primitive.getContent());
            if (value == null) {
                // For example, unquoted 42 becomes an Integer, 3000000000 overflows int and
                // becomes a Long, and 1.5 becomes a Double; toBooleanStrictOrNull accepts only
                // exactly true or false.
                value = StringsKt.toIntOrNull(primitive.getContent());
                if (value == null) {
                    value = StringsKt.toLongOrNull(primitive.getContent(), 10);
                    if (value == null) {
                        value = StringsKt.toDoubleOrNull(primitive.getContent());
                        if (value == null) {
                            return primitive.getContent();
                        }
                    }
                }
            }
            return value;
        }
        // Reached only for an element that matches none of the four JsonElement kinds above.
        bl0$$ExternalSyntheticLambda0.m();
        return null;
    }

    /**
     * Inverse of deserializeJsonElement, though a round trip can change types: a Long 5 is written
     * as 5 and read back as an Integer.
     */
    public static JsonElement serializeAny(Object value) {
        if (value == null) {
            return JsonNull.INSTANCE;
        }
        if (value instanceof Map) {
            Iterable iterable = (Iterable) ((Map) value).entrySet();
            int mapCapacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(iterable,
                    10));
            // Capacity is raised to at least 16 whatever the entry count.
            int capacity = mapCapacity < 16 ? 16 : mapCapacity;
            Map map = new LinkedHashMap<>(capacity);
            for (Map.Entry entry : (Iterable<Map.Entry>) iterable) {
                // Keys go through String.valueOf, so a non-string key becomes its text and a null
                // key becomes "null".
                map.put(String.valueOf(entry.getKey()), serializeAny(entry.getValue()));
            }
            return new JsonObject(map);
        }
        if (value instanceof List) {
            Iterable iterable = (Iterable) value;
            ArrayList list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
            for (Object item : iterable) {
                list.add(serializeAny(item));
            }
            return new JsonArray(list);
        }
        if (value instanceof Number) {
            return JsonElementKt.JsonPrimitive((Number) value);
        }
        if (value instanceof Boolean) {
            return JsonElementKt.JsonPrimitive((Boolean) value);
        }
        // Any other value, including a Set or an array, becomes a JSON string of its toString
        // text.
        return JsonElementKt.JsonPrimitive(value.toString());
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        // Every Throwable, checked ones included, is rethrown unchanged through sneakyThrow, so
        // the method needs no throws clause.
        try {
            switch (classId) {
                case 0:
                    // Needs a JSON decoder; any other decoder fails the cast.
                    return deserializeJsonElement(((JsonDecoder) decoder).decodeJsonElement());
                case 1:
                    throw new IllegalStateException("deserialize is not supported");
                default:
                    {
                        // The returned serializer is discarded; the array is actually read with
                        // JsonArraySerializer.INSTANCE.
                        JsonArray.Companion.serializer();
                        JsonArray jsonArray = (JsonArray) JsonArraySerializer.INSTANCE.deserialize(decoder);
                        // The array is re-parsed from its text into an org.json JSONArray because
                        // CommonKt.parse takes that type, along with the environment's logger.
                        JSONArray array = new JSONArray(jsonArray.toString());
                        return new DivVariables(CommonKt.parse(array, ((DivParsingEnvironment) descriptor).getLogger()));
                    }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        switch (classId) {
            case 0:
                // Modes 0 and 1 both return the stored descriptor; other modes store a parsing
                // environment there, so they report the JsonArray descriptor instead.
                return (SerialDescriptorImpl) descriptor;
            case 1:
                return (SerialDescriptorImpl) descriptor;
            default:
                {
                    JsonArray.Companion.serializer();
                    return JsonArraySerializer.INSTANCE.getDescriptor();
                }
        }
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        switch (classId) {
            case 0:
                ((JsonEncoder) encoder).encodeJsonElement(serializeAny(value));
                return;
            case 1:
                {
                    // The permission is written as element 0 of the stored descriptor with its own
                    // generated serializer, so the descriptor given for mode 1 must declare at
                    // least that element.
                    TServerCapabilityPermission permission = (TServerCapabilityPermission) value;
                    SerialDescriptorImpl descriptor = (SerialDescriptorImpl) this.descriptor;
                    CompositeEncoder compositeEncoder = encoder.beginStructure(descriptor);
                    compositeEncoder.encodeSerializableElement(descriptor, 0, TServerCapabilityPermission.Companion.serializer(),
                            permission);
                    compositeEncoder.endStructure(descriptor);
                    return;
                }
            default:
                // Modes other than 0 and 1 are read-only: serialize always throws here.
                throw new NotImplementedError("DivVariable serialization not implemented!");
        }
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original Throwable is thrown as is; the declared
        // RuntimeException return type only lets callers write throw sneakyThrow(...), and no
        // value is ever returned.
        throw (T) thrown;
    }
}
