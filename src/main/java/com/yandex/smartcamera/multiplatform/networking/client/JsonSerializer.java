package com.yandex.smartcamera.multiplatform.networking.client;

import com.yandex.payment.divkit.PressedColorExtensionKt$$ExternalSyntheticLambda0;
import com.yandex.quark.alice.impl.AliceImpl$$ExternalSyntheticLambda1;

import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonImpl;
import kotlinx.serialization.json.JsonKt;

public final class JsonSerializer {
    public final JsonImpl json;

    public JsonSerializer(JsonImpl jsonImpl) {
        this.json = jsonImpl;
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
}
