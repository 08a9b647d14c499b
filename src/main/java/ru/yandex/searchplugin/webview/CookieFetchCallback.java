/*
 * Receives the result of a CookieHelper cookie fetch and routes it one of two ways, chosen by the
 * constructor that built it. In mode 0 the outcome is posted to an executor: the cookie string
 * goes to a YandexCookiesCallback, and a failure runs a Runnable. In mode 1 the outcome answers a
 * portal login response. Mode 1 reuses the same three fields for different objects, so the type of
 * each field depends on classId.
 */
package ru.yandex.searchplugin.webview;

import android.text.TextUtils;

import com.yandex.browser.turboapps.api.mojom.PortalAuthError;
import com.yandex.browser.turboapps.api.mojom.PortalUserInfo;
import com.yandex.browser.turboapps.api.portalauth.PortalAuthBackendRequestHandler$LoginResponse;
import com.yandex.browser.ui.NavigationBarSystemState;

import java.util.concurrent.Executor;

import org.chromium.chrome.browser.yandex.cookie_helper.CookieHelper$GetCookieCallback;

import ru.yandex.searchplugin.cookie.YandexCookiesCallback;

public final class CookieFetchCallback implements CookieHelper$GetCookieCallback {
    // 0: cookie fetch delivered on an executor, 1: portal auth login response
    public final int classId;
    public final Object executorForCallback;
    /**
     * Mode 0: the failure callback. Mode 1: the NavigationBarSystemState whose contrastEnforcer is
     * the login response.
     */
    public final Object failCallback;
    public final Object resultCallback;

    public CookieFetchCallback(Executor executor, YandexCookiesCallback resultCallback, Runnable accountUserInfo) {
       this.classId = 0;
       this.executorForCallback = executor;
       this.resultCallback = resultCallback;
       this.failCallback = accountUserInfo;
    }

    @Override
    public final void onFail() {
       switch (this.classId) {
          case 0:
             ((Executor) this.executorForCallback).execute((Runnable) this.failCallback);
             break;
          // Every classId other than 0 takes this branch.
          default:
             PortalAuthError portalAuthError = new PortalAuthError(0);
             // A failure is reported as an error with code 1 and null user info.
             portalAuthError.errorCode = 1;
             ((PortalAuthBackendRequestHandler$LoginResponse) ((NavigationBarSystemState) this.failCallback).contrastEnforcer).call(null, portalAuthError);
             break;
       }
    }

    @Override
    public final void onSuccess(String str) {
       switch (this.classId) {
          case 0:
             ((Executor) this.executorForCallback).execute(() -> ((YandexCookiesCallback) this.resultCallback).onCookies(str));
             break;
          default:
             PortalAuthBackendRequestHandler$LoginResponse loginResponse = (PortalAuthBackendRequestHandler$LoginResponse) ((NavigationBarSystemState) this.failCallback).contrastEnforcer;
             // A null or empty cookie string counts as a failure and gives the same code 1 error
             // as onFail.
             if (TextUtils.isEmpty(str)) {
                PortalAuthError portalAuthError = new PortalAuthError(0);
                portalAuthError.errorCode = 1;
                loginResponse.call(null, portalAuthError);
             } else {
                // The fetched string is not passed on; the user info and error stored at
                // construction are sent instead.
                loginResponse.call((PortalUserInfo) this.executorForCallback, (PortalAuthError) this.resultCallback);
             }
             break;
       }
    }

    /**
     * Mode 1 constructor: the user info goes into executorForCallback and the error into
     * resultCallback, which matches the casts in onSuccess.
     */
    public CookieFetchCallback(NavigationBarSystemState navigationBarSystemState, PortalUserInfo portalUserInfo, PortalAuthError portalAuthError) {
       this.classId = 1;
       this.executorForCallback = portalUserInfo;
       this.resultCallback = portalAuthError;
       this.failCallback = navigationBarSystemState;
    }
}
