/*
 * Checked exception with no message or cause of its own.
 */
package com.yandex.browser.utils;

public final class IntentUtils$ExtraDumpException extends Exception {
    public IntentUtils$ExtraDumpException() {
        super();
    }
}
