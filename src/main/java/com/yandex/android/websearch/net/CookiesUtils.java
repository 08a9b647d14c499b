package com.yandex.android.websearch.net;

import kotlin.Pair;
import kotlin.sequences.FilteringSequence;
import kotlin.sequences.FilteringSequence$iterator$1;

public final class CookiesUtils {
    public static final CookiesUtils INSTANCE = new CookiesUtils();

    /**
     * Joins pairs as "a=1; b; c=3". Pairs are separated by "; ", and a null value writes the name
     * alone with no '='. An empty sequence gives "".
     */
    public static String joinCookieString(FilteringSequence cookies) {
        StringBuilder sb = new StringBuilder();
        FilteringSequence$iterator$1 iterator = new FilteringSequence$iterator$1(cookies);
        while (iterator.hasNext()) {
            Pair pair = (Pair) iterator.next();
            if (sb.length() > 0) {
                sb.append("; ");
            }
            sb.append((String) pair.first);
            String value = (String) pair.second;
            if (value != null) {
                sb.append('=');
                sb.append(value);
            }
        }
        return sb.toString();
    }
}
