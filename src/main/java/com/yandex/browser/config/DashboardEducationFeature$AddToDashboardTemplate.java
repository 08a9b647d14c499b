package com.yandex.browser.config;

public enum DashboardEducationFeature$AddToDashboardTemplate implements StringToEnumMapping {
    NONE, FULL_URL, DOMAIN_URL;

    /**
     * Config strings equal these names; renaming a constant changes what matches.
     */
    @Override
    public String toStringEnumValue() {
        return name();
    }
}
