/*
 * Three reasoning availability levels, each exposed by its exact constant name as a string.
 */
package com.yandex.browser.config;

public enum ComplexQueriesFeature$ReasoningEnable implements StringToEnumMapping {
    NONE,
    PRO_USERS,
    ALL;
    @Override
    public String toStringEnumValue() {
        return name();
    }
}
