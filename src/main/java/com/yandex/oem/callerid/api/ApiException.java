/*
 * Checked exception that drops the given cause whenever bit 8 of the flag argument is set.
 */
package com.yandex.oem.callerid.api;

public final class ApiException extends Exception {
    public ApiException(String message, Throwable cause, int i) {
        super(message, (i & 8) != 0 ? null : cause);
    }
}
