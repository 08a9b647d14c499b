/*
 * A multi-valued header map keyed by lowercase names. add lowercases the name with Locale.US and
 * appends the value to that name's ArrayList, so values keep insertion order. Every lookup
 * lowercases the same way, so names match case-insensitively.
 */
package com.yandex.android.websearch.net;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public final class HttpHeaders$Mutable implements HttpHeaders {

    public HashMap mHeaders;

    public HttpHeaders$Mutable() {
        mHeaders = new HashMap();
    }

    // The ActivityCallbackDispatcher constructor moved to
    // com.yandex.browser.newfavorites.WebViewActivityDestroy$HeadersFactory.create.

    public final void add(String name, String value) {
        // Locale.US keeps lowercasing independent of the device locale, so the same header name
        // always maps to the same key.
        String key = name.toLowerCase(Locale.US);
        List list = (List) mHeaders.get(key);
        if (list == null) {
            list = new ArrayList();
            mHeaders.put(key, list);
        }
        list.add(value);
    }

    @Override
    public final List get(String name) {
        List list = (List) mHeaders.get(name.toLowerCase(Locale.US));
        if (list == null) {
            // An unknown name gives null rather than an empty list.
            return null;
        }
        // The read-only view wraps the stored list, so values added later show through it.
        return Collections.unmodifiableList(list);
    }

    @Override
    public final String getFirst(String name) {
        List list = (List) mHeaders.get(name.toLowerCase(Locale.US));
        // Returns the earliest value added under the name, or null if the name was never added.
        return list != null ? (String) list.get(0) : null;
    }

    @Override
    public final Set getNames() {
        // Returns the map's own key set of lowercased names, not a copy.
        return mHeaders.keySet();
    }

    // Leaves mHeaders unset.
    public HttpHeaders$Mutable(int ignored) {}
}
