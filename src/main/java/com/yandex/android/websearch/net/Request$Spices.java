/*
 * Per-request options the executor reads: cookie sending and accepting, custom cookie storage, log
 * type and log callback.
 */
package com.yandex.android.websearch.net;

import com.yandex.android.dagger.SearchappUtilsModule$1;

public interface Request$Spices {
    boolean shouldAcceptCookies();

    boolean shouldSendCookies();

    void getHttpMethod();

    void getTimeout();

    SearchappUtilsModule$1 getCustomCookieStorage();

    String getLogType();

    Request$LogCallback getLogCallback();
}
