/*
 * Callback receiving an error code, its description, and whether it concerns the main frame.
 */
package com.yandex.android.webview.view;

public interface YandexWebClient$OnErrorReceiveListener {
    void onError(int errorCode, String description, boolean forMainFrame);
}
