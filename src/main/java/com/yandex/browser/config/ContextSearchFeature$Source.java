package com.yandex.browser.config;

public enum ContextSearchFeature$Source implements StringToEnumMapping {
    SSDK,
    CONTEXT_SEARCH,
    NONE;
    /**
     * The config string is the constant name; renaming breaks existing values.
     */
    @Override
    public String toStringEnumValue() {
        return name();
    }
}
