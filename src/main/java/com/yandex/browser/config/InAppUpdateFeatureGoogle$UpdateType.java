/*
 * In-app update modes whose config string is the lowercase paramValue, not the constant name, so
 * "immediate" selects IMMEDIATE.
 */
package com.yandex.browser.config;

public enum InAppUpdateFeatureGoogle$UpdateType implements StringToEnumMapping {
    FLEXIBLE("flexible"),
    IMMEDIATE("immediate");
    
    public final String paramValue;

    private InAppUpdateFeatureGoogle$UpdateType(String paramValue) {
        this.paramValue = paramValue;
    }

    @Override
    public final String toStringEnumValue() {
        return this.paramValue;
    }
}
