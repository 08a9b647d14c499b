/*
 * Converts between a JSON element and a plain string for the JS bridge, using the shared jsonCoder
 * with the string serializer in both directions; the two static instances are built the same way
 * and behave identically.
 */
package com.yandex.paywall.js.handlers;

import com.yandex.iot.js.JsParser;
import com.yandex.iot.js.JsSerializer;
import com.yandex.iot.js.JsonCoderKt;

import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonElement;

public final class PaywallJsHandler$special$$inlined$get$1 implements JsParser, JsSerializer {
    public static final PaywallJsHandler$special$$inlined$get$1 INSTANCE = new PaywallJsHandler$special$$inlined$get$1();
    public static final PaywallJsHandler$special$$inlined$get$1 INSTANCE$1 = new PaywallJsHandler$special$$inlined$get$1();

    @Override
    public Object parse(JsonElement jsonElement) {
        Json json = JsonCoderKt.jsonCoder;
        return json.decodeFromJsonElement(StringSerializer.INSTANCE, jsonElement);
    }

    @Override
    public JsonElement serialize(Object obj) {
        Json json = JsonCoderKt.jsonCoder;
        // The cast means callers must pass a String; any other type throws ClassCastException
        // before encoding starts.
        return json.encodeToJsonElement(StringSerializer.INSTANCE, (String) obj);
    }
}
