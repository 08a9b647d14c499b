/*
 * Position options for a string-enum setting; each value maps to its constant name.
 */
package com.yandex.browser.config;

public enum AliceInSuggestFeature$SuggestPosition implements StringToEnumMapping {
    AFTER_WORDS, BEFORE_ALL, AFTER_ALL, DEFAULT;

    public final String toStringEnumValue() {
        return name();
    }
}
