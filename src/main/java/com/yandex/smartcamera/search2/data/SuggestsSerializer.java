/*
 * Decodes a list of strings from JSON by first reshaping the incoming element, then handing the
 * result to the wrapped ListSerializer(StringSerializer). SearchAnswerDto uses it for element 12,
 * so Suggests may arrive as an object that wraps the list. Only transformDeserialize is
 * overridden, so encoding writes the list as a plain array.
 */
package com.yandex.smartcamera.search2.data;

import kotlin.collections.CollectionsKt;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonTransformingSerializer;

public final class SuggestsSerializer extends JsonTransformingSerializer {
    public static final SuggestsSerializer INSTANCE = new SuggestsSerializer(BuiltinSerializersKt.ListSerializer(StringSerializer.INSTANCE));

    public SuggestsSerializer(KSerializer serializer) {
        super(serializer);
    }

    // Unwraps the "data" array of an object; anything else becomes an empty array.
    @Override
    public final JsonElement transformDeserialize(JsonElement jsonElement) {
        JsonElement jsonElement2;
        JsonArray jsonArray;
        if (jsonElement instanceof JsonObject) {
            jsonElement2 = (JsonElement) ((JsonObject) jsonElement).get("data");
        } else {
            jsonElement2 = null;
        }
        if (jsonElement2 instanceof JsonArray) {
            jsonArray = (JsonArray) jsonElement2;
        } else {
            jsonArray = null;
        }
        // For example, {"data":["a","b"]} yields ["a","b"], while {"data":"a"}, a bare ["a"] or a
        // plain string all yield an empty array. In these cases a Suggests value of the wrong
        // shape decodes to an empty list and does not fail.
        if (jsonArray != null) {
            return jsonArray;
        }
        return new JsonArray(CollectionsKt.emptyList());
    }
}
