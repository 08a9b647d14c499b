package com.yandex.browser.config;

public enum DashboardEducationFeature$AddToDashboardInfoBarTemplate implements StringToEnumMapping {
    DEFAULT, FULL_URL, DOMAIN_URL;

    /**
     * Matched by name(), so renaming a constant changes accepted config strings.
     */
    @Override
    public String toStringEnumValue() {
        return name();
    }
}
