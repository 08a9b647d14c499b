/*
 * Routes the result of a cookie fetch to one of several receivers, chosen by an integer kind that
 * is fixed at construction together with a target object. Both onFail and onSuccess switch on that
 * kind and cast the target to the type that branch expects. Some branches hand the value straight
 * to a handler or resume a coroutine. Others post work to the UI thread or convert the value
 * before passing it on.
 */
package com.yandex.browser.portal.auth.impl;

import androidx.compose.ui.node.NodeChain;
import androidx.core.view.ViewGroupKtApp;
import androidx.lifecycle.Transformations$$ExternalSyntheticLambda2;

import com.yandex.browser.cookie.YandexUidCookieWatcher;
import com.yandex.browser.cookie.YandexUidCookieWatcherTask;
import com.yandex.browser.report.realtime.internal.RTMLibRTReporter$$ExternalSyntheticLambda0;
import com.yandex.browser.sync.signin.portal.PortalAutoSigninUpdater;
import com.yandex.browser.tabs.ChromiumTabActionRunnable;
import com.yandex.camera.util.CameraTypeChecker;
import com.yandex.pay.base.api.YPay;

import java.util.LinkedHashMap;

import kotlin.text.StringsKt;

import kotlinx.coroutines.CancellableContinuation;

import org.chromium.chrome.browser.yandex.cookie_helper.CookieHelper$GetCookieCallback;

import ru.rustore.sdk.appupdate.e0;

public final class CookieResultCallback implements CookieHelper$GetCookieCallback {

    /**
     * Receiver object whose runtime type must match the one that kind selects, because each branch
     * casts it without a check and a mismatch throws ClassCastException only when a callback
     * fires.
     */
    private final Object target;
    /**
     * Selects the branch in both callbacks; values 0 to 5 have their own cases, and any other
     * value, including negatives, falls to the default.
     */
    private final int kind;

    public CookieResultCallback(Object source, int key) {
        this.kind = key;
        this.target = source;
    }

    public final void onFail() {
        // For kinds 0, 3 and the default, a failure passes an empty string to the same handler
        // that success uses, so the receiver sees it as an empty cookie value.
        switch (this.kind) {
            case 0:
                NodeChain._$$Nest$monCookieFetched((NodeChain) this.target, "");
                break;
            case 1:
                break;
            case 2:
                CancellableContinuation updateCleanedUrisCond = (CancellableContinuation) this.target;
                // The waiting coroutine resumes with null rather than with an exception, so its
                // caller must accept a null result.
                updateCleanedUrisCond.resumeWith(null);
                break;
            case 3:
                e0._$$Nest$mlogoutPortal((e0) this.target, "");
                break;
            case 4:
            case 5:
                // These sources ignore failures.
                break;
            default:
                PortalAutoSigninUpdater._$$Nest$monSessionIdCookieFetched((PortalAutoSigninUpdater) this.target, "");
        }
    }

    private void onFailCaptureCookie() {
    }

    private void onFailGeoCookie() {
    }

    private void onFailObtainCookies() {
    }

    public final void onSuccess(String result) {
        switch (this.kind) {
            case 0:
                NodeChain._$$Nest$monCookieFetched((NodeChain) this.target, result);
                break;
            case 1:
                String result1 = result;
                YandexUidCookieWatcher cookieWatcher = (YandexUidCookieWatcher) this.target;
                YPay.runOnUiThread(new YandexUidCookieWatcherTask(result1, cookieWatcher), 6);
                break;
            case 2:
                CancellableContinuation updateCleanedUrisCond = (CancellableContinuation) this.target;
                updateCleanedUrisCond.resumeWith(result);
                break;
            case 3:
                e0._$$Nest$mlogoutPortal((e0) this.target, result);
                break;
            case 4:
                String cookieValue = result;
                Integer intOrNull;
                // Only a numeric value reaches the target: "42" invokes it with 42, while null or
                // "abc" makes no call at all.
                if (cookieValue != null && (intOrNull = StringsKt.toIntOrNull(cookieValue)) != null) {
                    Transformations$$ExternalSyntheticLambda2 transformations$$ExternalSyntheticLambda2 = (Transformations$$ExternalSyntheticLambda2) this.target;
                    transformations$$ExternalSyntheticLambda2.invoke(intOrNull);
                }
                break;
            case 5:
                String str = (String) result;
                // Passed to parseServerCookie with the raw string, then handed with the target to
                // a runnable posted to the UI thread; LinkedHashMap keeps entries in insertion
                // order.
                LinkedHashMap linkedHashMap = new LinkedHashMap<>();
                ViewGroupKtApp.parseServerCookie(str, new RTMLibRTReporter$$ExternalSyntheticLambda0(28), linkedHashMap);
                CameraTypeChecker cameraTypeChecker = (CameraTypeChecker) this.target;
                YPay.runOnUiThread(new ChromiumTabActionRunnable(22, linkedHashMap, cameraTypeChecker), 6);
                break;
            default:
                PortalAutoSigninUpdater._$$Nest$monSessionIdCookieFetched((PortalAutoSigninUpdater) this.target, result);
        }
    }
}
