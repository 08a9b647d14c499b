/*
 * Four placeholder choices, each exposed by its exact constant name as a string value.
 */
package com.yandex.browser.config;

public enum ComplexQueriesBrowserFeature$Placeholder implements StringToEnumMapping {
    DEFAULT,
    VARIANT_1,
    VARIANT_2,
    VARIANT_3;
    @Override
    public String toStringEnumValue() {
        return name();
    }
}
