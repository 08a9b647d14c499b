/*
 * Failure result of a heavy home request, holding only whether the caller should retry it.
 */
package ru.yandex.searchplugin.morda.datacontroller.v2.network;

public final class MordaTaskHeavyRequest$Fail {
    public final boolean mNeedRetry;
    public MordaTaskHeavyRequest$Fail(boolean needRetry) {
        mNeedRetry = needRetry;
    }

    public final static MordaTaskHeavyRequest$Fail NO_RETRY = new MordaTaskHeavyRequest$Fail(false);
}
