/*
 * An IOException for an HTTP failure. It keeps the status in code and builds its message from the
 * prefix "Http error: " and that code.
 */
package com.yandex.images;

import NAlice.NAliceApi.TLocalIoTSource$$ExternalSyntheticOutline0;

import java.io.IOException;

public final class HttpException extends IOException {
    public final int code;

    public HttpException(int i) {
        super(TLocalIoTSource$$ExternalSyntheticOutline0.m(i, "Http error: "));
        this.code = i;
    }
}
