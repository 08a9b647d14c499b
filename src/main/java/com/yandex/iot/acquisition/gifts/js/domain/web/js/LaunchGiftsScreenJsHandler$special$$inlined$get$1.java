/*
 * Converts JSON for the gifts screen handler with the shared jsonCoder. The six static instances
 * differ only by class id. In parse(), id 0 decodes GiftsParamsDto and every other id decodes a
 * plain string. In serialize(), every branch encodes the value with the string serializer, so the
 * id changes only how input is read. One instance can therefore act as both parser and serializer.
 */
package com.yandex.iot.acquisition.gifts.js.domain.web.js;

import com.yandex.iot.acquisition.gifts.js.domain.web.dto.GiftsParamsDto;
import com.yandex.iot.js.JsParser;
import com.yandex.iot.js.JsSerializer;
import com.yandex.iot.js.JsonCoderKt;

import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonElement;

public final class LaunchGiftsScreenJsHandler$special$$inlined$get$1 implements JsParser, JsSerializer {
    /**
     * INSTANCE is the only instance whose parse() yields a GiftsParamsDto.
     */
    public static final LaunchGiftsScreenJsHandler$special$$inlined$get$1 INSTANCE = new LaunchGiftsScreenJsHandler$special$$inlined$get$1(0);
    public static final LaunchGiftsScreenJsHandler$special$$inlined$get$1 INSTANCE$1 = new LaunchGiftsScreenJsHandler$special$$inlined$get$1(1);
    public static final LaunchGiftsScreenJsHandler$special$$inlined$get$1 INSTANCE$2 = new LaunchGiftsScreenJsHandler$special$$inlined$get$1(2);
    public static final LaunchGiftsScreenJsHandler$special$$inlined$get$1 INSTANCE$3 = new LaunchGiftsScreenJsHandler$special$$inlined$get$1(3);
    public static final LaunchGiftsScreenJsHandler$special$$inlined$get$1 INSTANCE$4 = new LaunchGiftsScreenJsHandler$special$$inlined$get$1(4);
    public static final LaunchGiftsScreenJsHandler$special$$inlined$get$1 INSTANCE$5 = new LaunchGiftsScreenJsHandler$special$$inlined$get$1(5);
    // Selects which type parse() reads.
    public final int $r8$classId;

    public LaunchGiftsScreenJsHandler$special$$inlined$get$1(int classId) {
        this.$r8$classId = classId;
    }

    @Override // com.yandex.iot.js.JsParser
    public Object parse(JsonElement params) {
        switch (this.$r8$classId) {
            case 0:
                Json json = JsonCoderKt.jsonCoder;
                // getClass() here only forces a null check on the shared coder before it is used.
                json.getClass();
                // The result is discarded, so this call only makes sure the lazy serializer
                // exists; the decode below fetches it again.
                GiftsParamsDto.Companion.serializer();
                return json.decodeFromJsonElement(GiftsParamsDto.Companion.serializer(), params);
            default:
                Json json2 = JsonCoderKt.jsonCoder;
                json2.getClass();
                // Ids 1 to 5 all land here and return the element decoded as a String.
                return json2.decodeFromJsonElement(StringSerializer.INSTANCE, params);
        }
    }

    @Override // com.yandex.iot.js.JsSerializer
    public JsonElement serialize(Object obj) {
        switch (this.$r8$classId) {
            case 1:
                Json jsonCoder = JsonCoderKt.jsonCoder;
                jsonCoder.getClass();
                // The value is encoded with the string serializer, so it must be a String and
                // comes back as a JSON string primitive.
                return jsonCoder.encodeToJsonElement((kotlinx.serialization.SerializationStrategy) StringSerializer.INSTANCE, obj);
            case 2:
                Json jsonCoder2 = JsonCoderKt.jsonCoder;
                jsonCoder2.getClass();
                return jsonCoder2.encodeToJsonElement((kotlinx.serialization.SerializationStrategy) StringSerializer.INSTANCE, obj);
            case 4:
                Json jsonCoder3 = JsonCoderKt.jsonCoder;
                jsonCoder3.getClass();
                return jsonCoder3.encodeToJsonElement((kotlinx.serialization.SerializationStrategy) StringSerializer.INSTANCE, obj);
            // Ids 0, 3 and 5 land here and give the same result as ids 1, 2 and 4.
            default:
                Json jsonCoder4 = JsonCoderKt.jsonCoder;
                jsonCoder4.getClass();
                return jsonCoder4.encodeToJsonElement((kotlinx.serialization.SerializationStrategy) StringSerializer.INSTANCE, obj);
        }
    }
}
