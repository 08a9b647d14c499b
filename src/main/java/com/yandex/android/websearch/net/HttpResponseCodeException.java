/*
 * IOException that carries an HTTP status code, exposed as code; e.g. 404 gives the message "Code:
 * 404".
 */
package com.yandex.android.websearch.net;

import java.io.IOException;

public final class HttpResponseCodeException extends IOException {

    public final int code;

    public HttpResponseCodeException(int code) {
        super("Code: " + code);
        this.code = code;
    }

}
