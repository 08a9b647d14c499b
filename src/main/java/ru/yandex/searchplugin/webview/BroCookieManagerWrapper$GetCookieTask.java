/*
 * A blocking cookie read. run asks the CookieHelper for all cookies of the URL and passes itself
 * as the callback. The callback completes the inherited future with the cookie string, or with an
 * exception on failure.
 */
package ru.yandex.searchplugin.webview;

import org.chromium.chrome.browser.yandex.cookie_helper.CookieHelper;
import org.chromium.chrome.browser.yandex.cookie_helper.CookieHelper$GetCookieCallback;

public final class BroCookieManagerWrapper$GetCookieTask extends BroCookieManagerWrapper$FutureCookieTask implements CookieHelper$GetCookieCallback {
    public final String mUrl;

    public BroCookieManagerWrapper$GetCookieTask(String str) {
       this.mUrl = str;
    }

    @Override
    public final void onFail() {
       // No cause is reported, so the waiting getCookie only sees a failure and returns null.
       this.mFuture.setException(new Throwable("Failed to get cookie for unknown reason"));
    }

    @Override
    public final void onSuccess(String str) {
       this.mFuture.set(str);
    }

    @Override
    public final void run(CookieHelper cookieHelper) {
       cookieHelper.getAllCookies(this.mUrl, this);
    }
}
