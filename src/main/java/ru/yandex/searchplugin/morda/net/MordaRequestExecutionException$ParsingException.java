/*
 * Wraps an IOException as the cause together with the failed URL; following Throwable(Throwable),
 * the message is the cause's toString().
 */
package ru.yandex.searchplugin.morda.net;

import android.net.Uri;

import java.io.IOException;

public final class MordaRequestExecutionException$ParsingException extends MordaRequestExecutionException {
    public final Uri failedUrl;

    public MordaRequestExecutionException$ParsingException(IOException iOException, Uri uri) {
        super(iOException);
        this.failedUrl = uri;
    }

    @Override // ru.yandex.searchplugin.morda.net.MordaRequestExecutionException
    public final Uri getFailedUrl() {
        return this.failedUrl;
    }
}
