package com.yandex.pay.core.network.request;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import kotlin.collections.MapsKt;
import kotlin.text.Charsets;

import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonObject;

import okhttp3.RequestBody$Companion$toRequestBody$2;
import okhttp3.internal.Util;

public final class RequestEncoding$QueryForPost implements RequestEncoding {
    public static final RequestEncoding$QueryForPost INSTANCE = new RequestEncoding$QueryForPost();

    @Override
    public final EncodedRequestParameters encodeRequest(JsonObject object) {
        // Params become query entries just as in Query: key order is kept and only primitive
        // values are allowed.
        int mapCapacity = MapsKt.mapCapacity(object.content.size());
        Map map = new LinkedHashMap<>(mapCapacity);
        for (Map.Entry entry : (Set<Map.Entry>) object.content.entrySet()) {
            map.put(entry.getKey(), JsonElementKt.getJsonPrimitive((JsonElement) entry.getValue()).getContent());
        }
        // OkHttp requires a body for POST, so a zero-length body without a media type is attached.
        byte[] bytes = "".getBytes(Charsets.UTF_8);
        int length = bytes.length;
        Util.checkOffsetAndCount(bytes.length, 0, length);
        RequestBody$Companion$toRequestBody$2 body = new RequestBody$Companion$toRequestBody$2(null, length, bytes);
        // Unlike Query, this sets both the map and the body.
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
        return -913632059;
    }

    @Override
    public final String toString() {
        return "QueryForPost";
    }
}
