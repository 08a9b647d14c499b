/*
 * Turbo-app authorization failure that carries a message plus the flow error codes list, stored as
 * passed.
 */
package com.yandex.passport.api.exception;

import java.util.List;

public final class PassportTurboAppAuthException extends PassportException {
    public final List flowErrorCodes;

    public PassportTurboAppAuthException(String message, List flowErrorCodes) {
        super(message);
        this.flowErrorCodes = flowErrorCodes;
    }
}
