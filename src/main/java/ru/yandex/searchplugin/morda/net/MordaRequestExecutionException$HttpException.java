/*
 * Exception for a server status code. It keeps the code and the URL that failed, builds its
 * message from the code, and has no cause.
 */
package ru.yandex.searchplugin.morda.net;

import NAlice.NAliceApi.TLocalIoTSource$$ExternalSyntheticOutline0;

import android.net.Uri;

public final class MordaRequestExecutionException$HttpException extends MordaRequestExecutionException {
    public final int errorCode;
    public final Uri failedUrl;

    public MordaRequestExecutionException$HttpException(int i, Uri uri) {
        super(TLocalIoTSource$$ExternalSyntheticOutline0.m(i, "Caught server response: "), null);
        this.errorCode = i;
        this.failedUrl = uri;
    }

    @Override // ru.yandex.searchplugin.morda.net.MordaRequestExecutionException
    public final Uri getFailedUrl() {
        return this.failedUrl;
    }
}
