/*
 * IOException for a response that failed to parse, with a custom message or one naming the non-OK
 * response code.
 */
package com.yandex.android.websearch.net;

import NAlice.NAliceApi.TLocalIoTSource$$ExternalSyntheticOutline0;

import java.io.IOException;

public final class ResponseParseException extends IOException {
    public ResponseParseException(int responseCode) {
        super(TLocalIoTSource$$ExternalSyntheticOutline0.m(responseCode, "Not OK, response code = "));
    }

    public ResponseParseException(String message) {
        super(message);
    }
}
