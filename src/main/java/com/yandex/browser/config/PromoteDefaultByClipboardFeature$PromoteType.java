/*
 * Lists the two promote types, each mapped to a string by its constant name.
 */
package com.yandex.browser.config;

public enum PromoteDefaultByClipboardFeature$PromoteType implements StringToEnumMapping {
    SNACKBAR,
    POPUP;

    @Override
    public final String toStringEnumValue() {
        return name();
    }
}
