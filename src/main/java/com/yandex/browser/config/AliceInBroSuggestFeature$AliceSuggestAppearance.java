/*
 * Appearance options for a string-enum setting; each value's string is its own constant name.
 */
package com.yandex.browser.config;

public enum AliceInBroSuggestFeature$AliceSuggestAppearance implements StringToEnumMapping {
    MINIMAL, DEFAULT, EMPHASIZED;

    public final String toStringEnumValue() {
        return name();
    }
}
