/*
 * Lets a string property accept any JSON value. While decoding, the incoming element is turned
 * back into its JSON text and passed to the string serializer as a string primitive. Encoding is
 * not transformed.
 */
package com.yandex.passport.common.serializer;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonTransformingSerializer;

public final class JsonAsStringSerializer extends JsonTransformingSerializer {
    public static final JsonAsStringSerializer INSTANCE = new JsonAsStringSerializer(StringSerializer.INSTANCE);

    public JsonAsStringSerializer(KSerializer kSerializer) {
        super(kSerializer);
    }

    @Override // kotlinx.serialization.json.JsonTransformingSerializer
    public final JsonElement transformDeserialize(JsonElement jsonElement) {
        // For example, an object {"a":1} reaches the string serializer as the text {"a":1}.
        return JsonElementKt.JsonPrimitive(jsonElement.toString());
    }
}
