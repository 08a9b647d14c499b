/*
 * Failure outcome of a network card load: a numeric reason, with an optional failing URL and
 * error. NO_INTERNET (reason 1) and STAGE_LIMIT_EXCEEDED (reason 2) are shared instances that
 * carry neither.
 */
package ru.yandex.searchplugin.morda.datacontroller.v2.network;

import android.net.Uri;

public final class MordaTaskLoadCardsFromNetwork$Fail {
    public static final MordaTaskLoadCardsFromNetwork$Fail NO_INTERNET = new MordaTaskLoadCardsFromNetwork$Fail(1, null, null);
    public static final MordaTaskLoadCardsFromNetwork$Fail STAGE_LIMIT_EXCEEDED = new MordaTaskLoadCardsFromNetwork$Fail(2, null, null);

    public final Throwable raisedError;
    public final Uri failedUrl;
    public final int reason;

    /**
     * Takes an Exception but stores it in a Throwable field; either argument may be null, as the
     * shared instances show.
     */
    public MordaTaskLoadCardsFromNetwork$Fail(int reason, Uri failedUrl, Exception raisedError) {
        this.reason = reason;
        this.failedUrl = failedUrl;
        this.raisedError = raisedError;
    }
}
