/*
 * Forwards the outcome of a cookie fetch to NavigationBarSystemState together with the Passport
 * TLD captured at construction. Success and failure both go through the same handler.
 */
package com.yandex.browser.portal.auth.impl.passport;

import com.yandex.browser.ui.NavigationBarSystemState;

import org.chromium.chrome.browser.yandex.cookie_helper.CookieHelper$GetCookieCallback;

public final class PortalAmAccountAuthorizer$1 implements CookieHelper$GetCookieCallback {
    public final /* synthetic */ String val$passportTld;
    public final /* synthetic */ NavigationBarSystemState this$0;

    public PortalAmAccountAuthorizer$1(NavigationBarSystemState navigationBarSystemState, String str) {
        this.val$passportTld = str;
        this.this$0 = navigationBarSystemState;
    }

    @Override
    public final void onFail() {
        // Failure is passed on as an empty cookie value, not as a separate signal.
        NavigationBarSystemState._$$Nest$monCookieFetched(this.this$0, this.val$passportTld, "");
    }

    @Override
    public final void onSuccess(String str) {
        NavigationBarSystemState._$$Nest$monCookieFetched(this.this$0, this.val$passportTld, str);
    }
}
