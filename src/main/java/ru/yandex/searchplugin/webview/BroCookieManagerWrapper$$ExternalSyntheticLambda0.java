/*
 * Captures the arguments of an asynchronous cookie request so it can run later against a
 * CookieHelper. Running it asks the helper for all cookies of the URL and passes them to a
 * CookieFetchCallback in its executor mode, so results reach the caller on the caller's executor.
 */
package ru.yandex.searchplugin.webview;

import java.util.concurrent.Executor;

import org.chromium.chrome.browser.yandex.cookie_helper.CookieHelper;

import ru.yandex.searchplugin.cookie.YandexCookiesCallback;

public final class BroCookieManagerWrapper$$ExternalSyntheticLambda0 implements BroCookieManagerWrapper$CookieTask {
    public final String url;

    public BroCookieManagerWrapper$$ExternalSyntheticLambda0(BroCookieManagerWrapper wrapper, String str, Executor executor, YandexCookiesCallback resultCallback, Runnable accountUserInfo) {
       this.url = str;
       this.executor = executor;
       this.resultCallback = resultCallback;
       this.accountUserInfo = accountUserInfo;
    }

    @Override
    public final void run(CookieHelper cookieHelper) {
       cookieHelper.getAllCookies(this.url, new CookieFetchCallback(this.executor, this.resultCallback, this.accountUserInfo));
    }

    public final Executor executor;

    public final Runnable accountUserInfo;

    public final YandexCookiesCallback resultCallback;
}
