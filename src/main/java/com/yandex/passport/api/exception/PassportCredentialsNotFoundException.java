package com.yandex.passport.api.exception;

import com.yandex.passport.api.PassportEnvironment;

/** The application has no client credentials for the environment. */
public final class PassportCredentialsNotFoundException extends PassportException {
    public PassportCredentialsNotFoundException(PassportEnvironment environment) {
        super("Credentials not found for environment " + environment.getInteger());
    }
}
