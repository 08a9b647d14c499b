/*
 * Cookie-store contract: synchronous set and get by URL, an asynchronous get that takes a
 * callback, account info and an executor, and a flush.
 */
package ru.yandex.searchplugin.cookie;

import java.util.concurrent.Executor;

import ru.yandex.searchplugin.morda.div.AccountUserInfo;

public interface ExtendedCookieManagerWrapper {

    void setCookie(String url, String value);

    String getCookie(String url);

    void getCookieAsync(String url, YandexCookiesUtil$getCookieAsync$3$1 callback, AccountUserInfo uid, Executor callbackExecutor);

    void flush();
}
