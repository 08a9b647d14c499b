/*
 * IOException for an HTTP response other than 200; the code is both stored in httpCode and built
 * into the message.
 */
package ru.yandex.json;

import NAlice.NAliceApi.StringHelper;

import java.io.IOException;

public final class HomeParser$HomeRequestFailedException extends IOException {
    public final int httpCode;

    public HomeParser$HomeRequestFailedException(int httpCode) {
        super(StringHelper.messageWithCode(httpCode, "Got not 200 HTTP Response Code: "));
        this.httpCode = httpCode;
    }
}
