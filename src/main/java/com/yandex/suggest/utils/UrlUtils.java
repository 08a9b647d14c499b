/*
 * Splits a query string into key-value pairs on & and =, without any decoding; a null or empty
 * query gives an empty map.
 */
package com.yandex.suggest.utils;

import android.text.TextUtils;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public abstract class UrlUtils {

    public static Map parseQueryToKeyValuePairs(String query) {
        if (TextUtils.isEmpty(query)) {
            return Collections.emptyMap();
        }
        final String[] keyValPairs = query.split("&");
        final Map<String, String> map = new HashMap<>(keyValPairs.length);
        for (String pair : keyValPairs) {
            final String[] keyValPair = pair.split("=");
            // A pair without = maps to null, a=b=c keeps only b, and a repeated key keeps its last
            // value.
            map.put(keyValPair[0], keyValPair.length > 1 ? keyValPair[1] : null);
        }
        return map;
    }
}
