/*
 * Exception with a fixed message, signalling that an opening Intent is needed before auto-login
 * can be retried.
 */
package com.yandex.passport.api.exception;

public final class PassportAutoLoginRetryRequiredException extends PassportException {
    public PassportAutoLoginRetryRequiredException() {
        super("Opening Intent required");
    }
}
