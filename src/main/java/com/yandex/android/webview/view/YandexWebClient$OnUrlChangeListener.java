/*
 * Callback receiving a URL together with an int that gives the kind of change.
 */
package com.yandex.android.webview.view;

public interface YandexWebClient$OnUrlChangeListener {
    void onChange(int type, String url);
}
