/*
 * Maps three dark-theme default states to the lowercase strings used as parameter values, and
 * toStringEnumValue returns that string.
 */
package com.yandex.browser.config;

public enum DefaultDarkThemeState implements StringToEnumMapping {
    ENABLED("enabled"),
    DISABLED("disabled"),
    SYSTEM("system");

    public final String paramValue;

    DefaultDarkThemeState(String str) {
        this.paramValue = str;
    }

    @Override // StringToEnumMapping
    public final String toStringEnumValue() {
        return this.paramValue;
    }
}
