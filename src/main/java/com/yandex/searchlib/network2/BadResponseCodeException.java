package com.yandex.searchlib.network2;

/**
 * The server answered with a code other than 200.
 */
public class BadResponseCodeException extends Exception {
    public final int ResponseCode;

    public BadResponseCodeException(final int responseCode) {
        super("Bad response code: " + responseCode);
        ResponseCode = responseCode;
    }
}
