/*
 * Four modes whose string form is exactly the constant name, e.g. ZERO_ALWAYS becomes
 * "ZERO_ALWAYS".
 */
package com.yandex.browser.config;

public enum SsdkBrowserSourceFeature$SearchappSourceUseType implements StringToEnumMapping {
    NONE,
    ZERO_NO_CORE,
    ZERO_ALWAYS,
    ALWAYS_NO_CORE;

    @Override
    public final String toStringEnumValue() {
        return name();
    }
}
