/*
 * Builds a lookup table with one slot per ContextSearchFeature$Source value, where slot 1 holds 1
 * and every other slot holds 0.
 */
package com.yandex.browser.lib.contextsearch.di;

import com.yandex.browser.config.ContextSearchFeature$Source;

public abstract class ContextSearchModule$Companion$WhenMappings {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[ContextSearchFeature$Source.values().length];
        try {
            mapping[1] = 1;
        } catch (NoSuchFieldError e) {
        }
        $EnumSwitchMapping$0 = mapping;
    }
}
