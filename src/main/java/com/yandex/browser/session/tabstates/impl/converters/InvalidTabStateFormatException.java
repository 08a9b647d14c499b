/*
 * Checked exception raised when stored tab-state bytes cannot be read back into a tab state.
 */
package com.yandex.browser.session.tabstates.impl.converters;

public final class InvalidTabStateFormatException extends Exception {
    public InvalidTabStateFormatException(String message, Throwable cause) {
        super(message, cause);
    }
}
