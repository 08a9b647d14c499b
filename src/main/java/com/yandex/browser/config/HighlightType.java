/*
 * Highlight levels for config lookup, each serialized as its exact constant name.
 */
package com.yandex.browser.config;

public enum HighlightType implements StringToEnumMapping {
    NONE,
    MEDIUM_BY_SERVER,
    BOLD_BY_SERVER;

    @Override
    public final String toStringEnumValue() {
        return name();
    }
}
