/*
 * Read-only access to HTTP headers by name: all values, the first value, or the names.
 */
package com.yandex.android.websearch.net;

import java.util.List;
import java.util.Set;

public interface HttpHeaders {
    List<String> get(String name);

    String getFirst(String name);

    Set<String> getNames();
}
