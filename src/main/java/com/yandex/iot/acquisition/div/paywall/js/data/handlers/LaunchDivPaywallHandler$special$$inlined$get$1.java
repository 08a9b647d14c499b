/*
 * Converts JSON between the web page and the paywall handler using the shared jsonCoder. parse()
 * decodes incoming parameters into InputDto for every instance, while serialize() encodes a
 * success or an error result depending on the class id. The three static instances differ only in
 * that id. Encoded output is passed through ConfigCore.escape and then parsed back with
 * Json.Default, so the returned element is built from the escaped text rather than being the tree
 * the encoder produced.
 */
package com.yandex.iot.acquisition.div.paywall.js.data.handlers;

import com.yandex.iot.acquisition.div.paywall.js.data.dto.InputDto;
import com.yandex.iot.acquisition.div.paywall.js.data.dto.OutputDto;
import com.yandex.iot.js.JsParser;
import com.yandex.iot.js.JsSerializer;
import com.yandex.iot.js.JsonCoderKt;

import com.yandex.browser.config.ConfigCore;

import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonElement;

public final class LaunchDivPaywallHandler$special$$inlined$get$1 implements JsParser, JsSerializer {
    public static final LaunchDivPaywallHandler$special$$inlined$get$1 INSTANCE = new LaunchDivPaywallHandler$special$$inlined$get$1(0);
    public static final LaunchDivPaywallHandler$special$$inlined$get$1 INSTANCE$1 = new LaunchDivPaywallHandler$special$$inlined$get$1(1);
    public static final LaunchDivPaywallHandler$special$$inlined$get$1 INSTANCE$2 = new LaunchDivPaywallHandler$special$$inlined$get$1(2);
    // Selects which output type serialize() writes.
    public final int $r8$classId;

    public LaunchDivPaywallHandler$special$$inlined$get$1(int classId) {
        this.$r8$classId = classId;
    }

    @Override // com.yandex.iot.js.JsParser
    public Object parse(JsonElement params) {
        Json json = JsonCoderKt.jsonCoder;
        // getClass() here only forces a null check on the shared coder before it is used.
        json.getClass();
        // The result is discarded, so this call only makes sure the lazy serializer exists; the
        // decode below fetches it again.
        InputDto.Companion.serializer();
        return json.decodeFromJsonElement(InputDto.Companion.serializer(), params);
    }

    @Override // com.yandex.iot.js.JsSerializer
    public JsonElement serialize(Object obj) {
        // Only 1 selects OutputDto.Success. 0, 2 and any other value use the error serializer.
        switch (this.$r8$classId) {
            case 1:
                Json json = Json.Default;
                Json jsonCoder = JsonCoderKt.jsonCoder;
                jsonCoder.getClass();
                OutputDto.Success.Companion.serializer();
                // The value must match OutputDto.Success for this serializer; the encoded tree is
                // turned into text so it can be escaped.
                String escape = ConfigCore.escape(jsonCoder.encodeToJsonElement((kotlinx.serialization.SerializationStrategy) OutputDto.Success.Companion.serializer(), obj).toString());
                // Re-parsing the escaped text yields the JsonElement that goes back to the caller.
                return json.parseToJsonElement(escape);
            default:
                Json json2 = Json.Default;
                Json jsonCoder2 = JsonCoderKt.jsonCoder;
                jsonCoder2.getClass();
                OutputDto.Error.Companion.serializer();
                // Same steps as the success branch, but with the OutputDto.Error serializer, so
                // the value must match that type.
                String escape2 = ConfigCore.escape(jsonCoder2.encodeToJsonElement((kotlinx.serialization.SerializationStrategy) OutputDto.Error.Companion.serializer(), obj).toString());
                return json2.parseToJsonElement(escape2);
        }
    }
}
