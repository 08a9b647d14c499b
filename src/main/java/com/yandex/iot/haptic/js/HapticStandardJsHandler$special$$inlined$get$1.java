/*
 * Turns the raw JSON argument from the web page into a HapticData using the shared JSON coder. The
 * single INSTANCE is the parser that the haptic handler gives to its base class.
 */
package com.yandex.iot.haptic.js;

import com.yandex.iot.js.JsParser;
import com.yandex.iot.js.JsonCoderKt;

import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonElement;

/**
 * Parses the JS object to the expected arguments data type.
 * @see JsParser
 */
public final class HapticStandardJsHandler$special$$inlined$get$1 implements JsParser {
    public static final HapticStandardJsHandler$special$$inlined$get$1 INSTANCE = new HapticStandardJsHandler$special$$inlined$get$1();

    @Override  // com.yandex.iot.js.JsParser
    public final Object parse(JsonElement jsonElement) {
        Json json = JsonCoderKt.jsonCoder;
        // A missing "type" makes this fail through the HapticData constructor.
        return json.decodeFromJsonElement(HapticData.Companion.serializer(), jsonElement);
    }
}
