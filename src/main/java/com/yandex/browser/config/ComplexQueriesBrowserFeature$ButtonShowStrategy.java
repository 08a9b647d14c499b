/*
 * Three button show strategies, each exposed by its exact constant name as a string value.
 */
package com.yandex.browser.config;

public enum ComplexQueriesBrowserFeature$ButtonShowStrategy implements StringToEnumMapping {
    SHOW_ON_ZERO,
    HIDE_ON_USER_INPUT,
    ALWAYS_SHOW;

    @Override
    public String toStringEnumValue() {
        return name();
    }
}
