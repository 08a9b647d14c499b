/*
 * Modes for inserting suggestions, serialized for config as each constant's exact name.
 */
package com.yandex.browser.config;

public enum InsertableSuggestsType implements StringToEnumMapping {
    ALL_SUBMIT,
    INSERT_BY_SERVER,
    INSERT_TEXT;

    @Override
    public final String toStringEnumValue() {
        return name();
    }
}
