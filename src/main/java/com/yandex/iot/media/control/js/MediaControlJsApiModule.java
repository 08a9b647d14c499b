/*
 * Stateless shared parser that turns a JSON element into MediaControlData using the common
 * jsonCoder settings.
 */
package com.yandex.iot.media.control.js;

import com.yandex.iot.js.JsParser;
import com.yandex.iot.js.JsonCoderKt;

import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonElement;

public final class MediaControlJsApiModule implements JsParser {
    public static final MediaControlJsApiModule INSTANCE = new MediaControlJsApiModule();

    @Override
    public final Object parse(JsonElement jsonElement) {
        Json jsonCoder = JsonCoderKt.jsonCoder;
        // Input that does not fit the MediaControlData serializer makes this call throw rather
        // than return null.
        return jsonCoder.decodeFromJsonElement(MediaControlData.Companion.serializer(), jsonElement);
    }
}
