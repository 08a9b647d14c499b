package com.yandex.smartcamera.multiplatform.networking.client;

import com.yandex.payment.divkit.PressedColorExtensionKt$$ExternalSyntheticLambda0;
import com.yandex.quark.alice.impl.AliceImpl$$ExternalSyntheticLambda1;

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
                    AliceImpl$$ExternalSyntheticLambda1 lambda = new AliceImpl$$ExternalSyntheticLambda1(12);
                    // Each instance builds a new Json from Json.Default's settings with the lambda
                    // applied; Json.Default itself stays unchanged.
                    this.json = JsonKt.Json(Json.Default, lambda);
                    return;
                }
            default:
                {
                    PressedColorExtensionKt$$ExternalSyntheticLambda0 lambda = new PressedColorExtensionKt$$ExternalSyntheticLambda0(29);
                    this.json = JsonKt.Json(Json.Default, lambda);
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
