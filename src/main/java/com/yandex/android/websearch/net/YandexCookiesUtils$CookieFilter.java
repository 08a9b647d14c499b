/*
 * Callback that accepts or rejects a single string.
 */
package com.yandex.android.websearch.net;

public interface YandexCookiesUtils$CookieFilter {
    boolean filter(String str);
}
