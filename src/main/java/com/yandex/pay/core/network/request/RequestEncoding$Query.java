/*
 * Encodes request parameters as query parameters with no body. Each top-level JSON entry becomes a
 * string pair, and a LinkedHashMap keeps the object's iteration order.
 */
package com.yandex.pay.core.network.request;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import kotlin.collections.MapsKt;

import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonObject;

public final class RequestEncoding$Query implements RequestEncoding {
    public static final RequestEncoding$Query INSTANCE = new RequestEncoding$Query();

    @Override
    public final EncodedRequestParameters encodeRequest(JsonObject object) {
        LinkedHashMap map = new LinkedHashMap<>(MapsKt.mapCapacity(object.size()));
        for (Map.Entry entry : object.entrySet()) {
            // getJsonPrimitive throws for nested objects or arrays, so only flat values are
            // accepted. getContent gives the unquoted text, for example 42 becomes "42" and JSON
            // null becomes "null".
            map.put(entry.getKey(), JsonElementKt.getJsonPrimitive((JsonElement) entry.getValue()).getContent());
        }
        // A null body means the parameters travel only in the query.
        return new EncodedRequestParameters(map, null);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof RequestEncoding$Query)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The type has no state and every instance is equal, so a constant hash keeps hashCode
        // consistent with equals.
        return -967479388;
    }

    @Override
    public final String toString() {
        return "Query";
    }
}
