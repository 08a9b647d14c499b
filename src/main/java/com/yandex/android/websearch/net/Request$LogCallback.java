/*
 * Progress hooks for one request; only onReadStarted is required, the others do nothing by
 * default.
 */
package com.yandex.android.websearch.net;

public interface Request$LogCallback {
    void onReadStarted(int httpCode);

    default void onRequestFailed(Throwable error) {
    }

    default void onRequestFinished() {
    }

    default void onRequestReadyToExecute() {
    }

    default void onRequestStarted(String url) {
    }
}
