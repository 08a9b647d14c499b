/*
 * Checked base for request failures; getFailedUrl returns null unless overridden, as HttpException
 * and ParsingException do.
 */
package ru.yandex.searchplugin.morda.net;

import android.net.Uri;

import java.io.IOException;

public abstract class MordaRequestExecutionException extends IOException {

    public Uri getFailedUrl() {
        return null;
    }

    public MordaRequestExecutionException(String str, Throwable th) {
        super(str, th);
    }

    public MordaRequestExecutionException(Throwable th) {
        super(th);
    }
}
