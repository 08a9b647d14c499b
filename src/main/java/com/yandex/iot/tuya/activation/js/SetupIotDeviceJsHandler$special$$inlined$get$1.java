/*
 * Turns a JSON element into a SetupIotDeviceData object through the shared jsonCoder and the
 * class's generated serializer. A single INSTANCE is kept because parse holds no state and can be
 * reused as the parser for every call.
 */
package com.yandex.iot.tuya.activation.js;

import com.yandex.iot.js.JsParser;
import com.yandex.iot.js.JsonCoderKt;
import com.yandex.iot.tuya.activation.js.data.SetupIotDeviceData;

import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonElement;

public final class SetupIotDeviceJsHandler$special$$inlined$get$1 implements JsParser {
    public static final SetupIotDeviceJsHandler$special$$inlined$get$1 INSTANCE = new SetupIotDeviceJsHandler$special$$inlined$get$1();

    @Override
    public final Object parse(JsonElement jsonElement) {
        Json jsonCoder = JsonCoderKt.jsonCoder;
        jsonCoder.getClass();
        SetupIotDeviceData.Companion.serializer();
        // Decoding errors from kotlinx.serialization are not caught here, so malformed input
        // propagates out of parse to the caller.
        return jsonCoder.decodeFromJsonElement(SetupIotDeviceData.Companion.serializer(), jsonElement);
    }
}
