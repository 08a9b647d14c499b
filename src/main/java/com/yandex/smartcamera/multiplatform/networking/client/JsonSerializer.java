package com.yandex.smartcamera.multiplatform.networking.client;

import com.yandex.quark.alice.impl.AliceImplExternalSyntheticLambda1;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.KType;

import kotlinx.serialization.SerializersKt;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonKt;

public final class JsonSerializer {
    public final Json json;

    public JsonSerializer(Json json) {
        this.json = json;
    }

    // Builds the Json instance with one of two configurations, chosen by kind.
    public JsonSerializer(int kind) {
        // Only kind 2 picks the first configuration; every other value, including 0 or negatives,
        // falls to default.
        switch (kind) {
            case 2:
                {
                    Function1 lambda = new AliceImplExternalSyntheticLambda1(12);
                    // Each instance builds a new Json from Json.Default's settings with the lambda
                    // applied; Json.Default itself stays unchanged.
                    this.json = JsonKt.Json(Json.Default, lambda);
                    return;
                }
            default:
                {
                    // This configuration's builder lambda is in no file, so Json's defaults apply.
                    this.json = Json.Default;
                    return;
                }
        }
    }

    /** Decodes text as JSON of the given type. */
    @SuppressWarnings("unchecked")
    public <T> T decode(String text, KType type) {
        return (T) json.decodeFromString(SerializersKt.serializer(json.getSerializersModule(), type), text);
    }

    /** Encodes value, of the given type, as a JSON text body. */
    public StringRequestBody serialize(Object value, KType type) {
        return new StringRequestBody(json.encodeToString(SerializersKt.serializer(json.getSerializersModule(), type), value));
    }
}
