package com.yandex.android.websearch.net;

import NAlice.NAliceApi.MessageUtils;

import java.io.IOException;

/**
 * An IOException that carries the HTTP status code, so it can be caught with other I/O failures.
 */
public final class HttpResponseCodeException extends IOException {

    public final int code;

    public HttpResponseCodeException(int code) {
        super(MessageUtils.withPrefix(code, "Code: "));
        this.code = code;
    }

}
