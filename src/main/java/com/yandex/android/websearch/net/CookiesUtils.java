package com.yandex.android.websearch.net;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Pair;
import kotlin.sequences.Sequence;

public final class CookiesUtils {
    public static final CookiesUtils INSTANCE = new CookiesUtils();

    /**
     * Joins pairs as "a=1; b; c=3". Pairs are separated by "; ", and a null value writes the name
     * alone with no '='. An empty sequence gives "".
     */
    public static String joinCookieString(Sequence<?> cookies) {
        StringBuilder sb = new StringBuilder();
        Iterator<?> iterator = cookies.iterator();
        while (iterator.hasNext()) {
            Object cookie = iterator.next();
            if (sb.length() > 0) {
                sb.append("; ");
            }
            // A caller may pass ready "name=value" entries instead of pairs.
            if (!(cookie instanceof Pair)) {
                sb.append(cookie);
                continue;
            }
            Pair pair = (Pair) cookie;
            sb.append((String) pair.getFirst());
            String value = (String) pair.getSecond();
            if (value != null) {
                sb.append('=');
                sb.append(value);
            }
        }
        return sb.toString();
    }

    /**
     * Splits "a=1; b; c=3" into (name, value) pairs, the inverse of joinCookieString: a name with
     * no '=' gets a null value, and blank entries are skipped.
     */
    public static List<Pair<String, String>> parseCookieString(String cookies) {
        List<Pair<String, String>> pairs = new ArrayList<>();
        for (String entry : cookies.split(";")) {
            String cookie = entry.trim();
            if (cookie.isEmpty()) {
                continue;
            }
            int eq = cookie.indexOf('=');
            pairs.add(eq < 0 ? new Pair<>(cookie, null) : new Pair<>(cookie.substring(0, eq), cookie.substring(eq + 1)));
        }
        return pairs;
    }
}
