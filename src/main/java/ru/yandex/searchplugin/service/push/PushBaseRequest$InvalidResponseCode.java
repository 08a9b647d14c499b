/*
 * An IOException that keeps the rejected HTTP status code in mCode and appends that code to its
 * message.
 */
package ru.yandex.searchplugin.service.push;

import NAlice.NAliceApi.TLocalIoTSource$$ExternalSyntheticOutline0;

import java.io.IOException;

public final class PushBaseRequest$InvalidResponseCode extends IOException {

    public final int mCode;

    public PushBaseRequest$InvalidResponseCode(int code) {
        super(TLocalIoTSource$$ExternalSyntheticOutline0.m(code, "Invalid HTTP code: "));
        mCode = code;
    }
}
