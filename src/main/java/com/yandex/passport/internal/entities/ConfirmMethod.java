/*
 * Lists three confirmation methods, each holding a lowercase string that toString returns in place
 * of the constant name.
 */
package com.yandex.passport.internal.entities;

public enum ConfirmMethod {
    BY_CALL("by_call"),
    BY_FLASH_CALL("by_flash_call"),
    BY_SMS("by_sms");

    public final String value;

    ConfirmMethod(String str) {
        this.value = str;
    }

    @Override
    public final String toString() {
        return this.value;
    }
}
