/*
 * Contract for setting and reading cookies per URL, synchronously or through a callback on an
 * executor, plus flushing.
 */
package ru.yandex.searchplugin.cookie;

import java.util.concurrent.Executor;

public interface ExtendedCookieManagerWrapper {

    void setCookie(String url, String value);

    String getCookie(String url);

    void getCookieAsync(String url, YandexCookiesCallback callback, Runnable uid, Executor callbackExecutor);

    void flush();
}
