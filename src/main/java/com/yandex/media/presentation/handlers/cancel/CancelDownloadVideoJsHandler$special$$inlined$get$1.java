/*
 * Serves as both parser and serializer for a JS cancel-download handler, with serializing behavior
 * picked by classId. Parsing always decodes the incoming JSON into CancelDownloadJs, whatever the
 * classId. Serializing encodes the value with the shared jsonCoder, either as Unit when classId is
 * 1 or as FailureCancelDownloadResponse otherwise. It then turns the result into a string, passes
 * that through ConfigCore.escape and re-parses it with Json.Default into a JsonElement. Three
 * shared instances exist, for ids 0, 1 and 2, and ids 0 and 2 behave alike.
 */
package com.yandex.media.presentation.handlers.cancel;

import com.yandex.iot.js.JsParser;
import com.yandex.iot.js.JsSerializer;
import com.yandex.iot.js.JsonCoderKt;
import com.yandex.media.presentation.cancel.FailureCancelDownloadResponse;
import com.yandex.media.presentation.cancel.FailureCancelDownloadResponse$$serializer;

import com.yandex.browser.config.ConfigCore;

import kotlinx.serialization.internal.UnitSerializer;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonElement;

public final class CancelDownloadVideoJsHandler$special$$inlined$get$1 implements JsParser, JsSerializer {
    /**
     * The instances differ only by classId. For example, INSTANCE$1 serializes Unit results, while
     * INSTANCE and INSTANCE$2 serialize failure responses.
     */
    public static final CancelDownloadVideoJsHandler$special$$inlined$get$1 INSTANCE = new CancelDownloadVideoJsHandler$special$$inlined$get$1(0);
    public static final CancelDownloadVideoJsHandler$special$$inlined$get$1 INSTANCE$1 = new CancelDownloadVideoJsHandler$special$$inlined$get$1(1);
    public static final CancelDownloadVideoJsHandler$special$$inlined$get$1 INSTANCE$2 = new CancelDownloadVideoJsHandler$special$$inlined$get$1(2);

    // 1 serializes a Unit result, any other value a FailureCancelDownloadResponse
    public final int classId;

    public CancelDownloadVideoJsHandler$special$$inlined$get$1(int classId) {
        this.classId = classId;
    }

    @Override
    public Object parse(JsonElement jsonElement) {
        Json jsonCoder = JsonCoderKt.jsonCoder;
        // The Companion call's result is discarded. Decoding uses the serializer INSTANCE
        // directly.
        CancelDownloadJs.Companion.serializer();
        return jsonCoder.decodeFromJsonElement(CancelDownloadJs$$serializer.INSTANCE, jsonElement);
    }

    @Override
    public JsonElement serialize(Object value) {
        switch (classId) {
            case 1: {
                Json json = Json.Default;
                Json jsonCoder = JsonCoderKt.jsonCoder;
                // Escaping runs on the string form before re-parsing, so the returned element is
                // whatever Json.Default reads from the escaped text.
                String encoded = jsonCoder.encodeToJsonElement((kotlinx.serialization.SerializationStrategy) UnitSerializer.INSTANCE, value).toString();
                return json.parseToJsonElement(ConfigCore.escape(encoded));
            }
            default: {
                Json json = Json.Default;
                Json jsonCoder = JsonCoderKt.jsonCoder;
                FailureCancelDownloadResponse.Companion.serializer();
                // The cast only lets the untyped value reach encodeToJsonElement. A value of
                // another type fails at the cast inside the failure serializer's serialize.
                String encoded = jsonCoder.encodeToJsonElement((kotlinx.serialization.SerializationStrategy) FailureCancelDownloadResponse$$serializer.INSTANCE, value).toString();
                return json.parseToJsonElement(ConfigCore.escape(encoded));
            }
        }
    }
}
