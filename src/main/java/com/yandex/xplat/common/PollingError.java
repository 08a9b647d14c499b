/*
 * Error subtype that forwards its message and cause unchanged to YSError.
 */
package com.yandex.xplat.common;

public final class PollingError extends YSError {

    public PollingError(String message, Throwable cause) {
        super(message, cause);
    }
}
