/*
 * Subtitle options for a string-enum setting; each value's string is exactly its constant name.
 */
package com.yandex.browser.config;

public enum AliceInSuggestFeature$AwytSubtitleType implements StringToEnumMapping {
    FIRST, SECOND, THIRD, THIRD_LONG, FOURTH, FOURTH_LONG;

    public final String toStringEnumValue() {
        return name();
    }
}
