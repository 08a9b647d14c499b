/*
 * Defines a fixed, unmodifiable set of three report keys named persistent; no code here reads it.
 */
package com.yandex.browser.report;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public abstract class Environment {

    public static final Set<String> PERSISTENT_KEYS = Collections.unmodifiableSet(
            new HashSet<String>(Arrays.asList(
                    "native",
                    "zen",
                    "zen status"
            ))
    );
}
