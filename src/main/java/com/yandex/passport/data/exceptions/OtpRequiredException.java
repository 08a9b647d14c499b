/*
 * A non-final TokenResponseException subtype that passes the error code and description directly
 * to its parent.
 */
package com.yandex.passport.data.exceptions;

public class OtpRequiredException extends TokenResponseException {
    public OtpRequiredException(String error, String errorDescription) {
        super(error, errorDescription);
    }
}
