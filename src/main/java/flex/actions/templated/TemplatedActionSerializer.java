/*
 * Turns a JSON object into a TemplatedAction built from the string at "templateId" and a map of
 * the primitive values under "params". The descriptor is the generic JsonElement one, so the input
 * is read as raw JSON and picked apart by hand in parse. Param values that are objects or arrays
 * are dropped, and so are values that no primitive reading accepts. Both keys must be present for
 * an action to be returned; otherwise the message is handed to the helper and null is returned.
 */
package flex.actions.templated;

import core.kotlinx.parser.AbstractParser;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import kotlin.collections.MapsKt;
import kotlin.text.StringsKt;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonElementSerializer;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;

import yads.bl0$$ExternalSyntheticLambda0;

public final class TemplatedActionSerializer extends AbstractParser {
    public static final TemplatedActionSerializer INSTANCE = new TemplatedActionSerializer();
    public static final SerialDescriptor descriptor;
    public static final String TEMPLATE_ID;

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    static {
        // The returned serializer is not used here.
        JsonElement.Companion.serializer();
        descriptor = JsonElementSerializer.INSTANCE.getDescriptor();
        TEMPLATE_ID = "templateId";
    }

    @Override
    public final Object parse(Json json, JsonElement element) {
        LinkedHashMap map;
        // The library throws if the element is not a JSON object.
        JsonObject jsonObject = JsonElementKt.getJsonObject(element);
        JsonElement templateIdElement = (JsonElement) jsonObject.get(TEMPLATE_ID);
        // The content of the primitive is taken whether it is quoted or not, so a bare 5 becomes
        // the string "5".
        String content = templateIdElement == null ? null : JsonElementKt.getJsonPrimitive(templateIdElement).getContent();
        JsonElement paramsElement = (JsonElement) jsonObject.get("params");
        if (paramsElement == null) {
            map = null;
        } else {
            Map params = MapsKt.toMap(JsonElementKt.getJsonObject(paramsElement));
            map = new LinkedHashMap<>();
            for (Map.Entry entry : (Set<Map.Entry>) params.entrySet()) {
                JsonElement value = (JsonElement) entry.getValue();
                // Only primitive params are kept: string, then boolean, long or double.
                Object obj = null;
                if (value instanceof JsonPrimitive) {
                    JsonPrimitive primitive = (JsonPrimitive) value;
                    if (primitive.isString()) {
                        obj = primitive.getContent();
                    } else {
                        // The readings are tried as boolean, then long, then double: 7 gives Long
                        // 7; 7.5 fails as a long and gives Double 7.5; a JSON null fails all three
                        // and is dropped.
                        Object booleanOrNull = JsonElementKt.getBooleanOrNull(primitive);
                        if (booleanOrNull == null) {
                            booleanOrNull = JsonElementKt.getLongOrNull(primitive);
                            if (booleanOrNull == null) {
                                booleanOrNull = StringsKt.toDoubleOrNull(primitive.getContent());
                            }
                        }
                        obj = booleanOrNull;
                    }
                }
                // A value with no reading is left out of the map, not stored as null.
                if (obj != null) {
                    map.put(entry.getKey(), obj);
                }
            }
        }
        if (content != null) {
            // An empty params object still gives an empty map, so the action is built with no
            // params.
            if (map != null) {
                return new TemplatedAction(content, map);
            }
            // Reached when templateId is present but params is missing.
            bl0$$ExternalSyntheticLambda0.m$1("Required value was null.");
            return null;
        }
        // Reached when templateId is missing, whatever params holds.
        bl0$$ExternalSyntheticLambda0.m$1("Required value was null.");
        return null;
    }
}
