/*
 * A NetworkException subtype that adds nothing but its own type and passes its message straight
 * up.
 */
package com.yandex.passport.data.exceptions;

import com.yandex.passport.common.exception.NetworkException;

public final class DeviceValidationException extends NetworkException {
    public DeviceValidationException(String message) {
        super(message);
    }
}
