/*
 * A network exception whose message is the error code, with the separate error description kept in
 * its own field.
 */
package com.yandex.passport.data.exceptions;

import com.yandex.passport.common.exception.NetworkException;

public class TokenResponseException extends NetworkException {
    public final String errorDescription;

    public TokenResponseException(String error, String errorDescription) {
        super(error);
        this.errorDescription = errorDescription;
    }
}
