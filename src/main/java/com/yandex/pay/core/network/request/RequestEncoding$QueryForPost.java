/*
 * Encodes request parameters as query parameters and still attaches a request body. The JSON
 * entries are flattened into ordered string pairs, as in the Query encoding. The body is an empty
 * byte array with no media type.
 */
package com.yandex.pay.core.network.request;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import kotlin.collections.MapsKt;
import kotlin.text.Charsets;

import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonObject;

import okhttp3.RequestBody;
import okhttp3.internal.Util;

public final class RequestEncoding$QueryForPost implements RequestEncoding {
    public static final RequestEncoding$QueryForPost INSTANCE = new RequestEncoding$QueryForPost();

    @Override
    public final EncodedRequestParameters encodeRequest(JsonObject object) {
        // mapCapacity sizes the map from the entry count, so the entries fit without resizing.
        int mapCapacity = MapsKt.mapCapacity(object.size());
        Map map = new LinkedHashMap<>(mapCapacity);
        for (Map.Entry entry : object.entrySet()) {
            // Nested objects or arrays make getJsonPrimitive throw. Primitive values become their
            // unquoted text.
            map.put(entry.getKey(), JsonElementKt.getJsonPrimitive((JsonElement) entry.getValue()).getContent());
        }
        // The body holds zero bytes but is non-null, unlike Query's null body.
        byte[] bytes = "".getBytes(Charsets.UTF_8);
        int length = bytes.length;
        Util.checkOffsetAndCount(bytes.length, 0, length);
        // No media type is passed, so the body carries no content type.
        RequestBody body = RequestBody.create(bytes, null);
        return new EncodedRequestParameters(map, body);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof RequestEncoding$QueryForPost)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The type has no state and every instance is equal, so a constant hash keeps hashCode
        // consistent with equals.
        return -913632059;
    }

    @Override
    public final String toString() {
        return "QueryForPost";
    }
}
