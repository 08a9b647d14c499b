/*
 * Tests whether a whole string matches a regular expression, caching each compiled Pattern by its
 * source text.
 */
package com.yandex.alicekit.core.json.schema;

import androidx.collection.ArrayMap;

import java.util.regex.Pattern;

public abstract class StringUtils {
    public static final ArrayMap sPatterns = new ArrayMap(0);

    public static boolean isMatched(String str, String str2) {
        Pattern pattern;
        ArrayMap arrayMap = sPatterns;
        // Lookup and insert share the map's lock, so each expression is compiled once; an invalid
        // one throws PatternSyntaxException and is not cached.
        synchronized (arrayMap) {
            pattern = (Pattern) arrayMap.get(str2);
            if (pattern == null) {
                pattern = Pattern.compile(str2);
                arrayMap.put(str2, pattern);
            }
        }
        return pattern.matcher(str).matches();
    }
}
