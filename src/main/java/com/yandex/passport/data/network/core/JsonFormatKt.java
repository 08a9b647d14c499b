/*
 * Builds, at class load, one shared kotlinx.serialization Json format by applying the settings in
 * JsonFormatKt$JsonConfig on top of Json.Default.
 */
package com.yandex.passport.data.network.core;

import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonKt;

public abstract class JsonFormatKt {
    public static final Json jsonFormat;

    static {
        JsonFormatKt$JsonConfig paramKt$$ExternalSyntheticLambda0 = new JsonFormatKt$JsonConfig();
        Json json = Json.Default;
        jsonFormat = JsonKt.Json(json, paramKt$$ExternalSyntheticLambda0);
    }
}
