/*
 * Single shared instance holding a mutable, untyped map of runtime values that anyone holding the
 * instance can change.
 */
package com.yandex.xplat.xflags;

import java.util.LinkedHashMap;

public final class FlagsRuntimeConfiguration {
    public static final FlagsRuntimeConfiguration instance = new FlagsRuntimeConfiguration();
    public final LinkedHashMap values = new LinkedHashMap();
}
