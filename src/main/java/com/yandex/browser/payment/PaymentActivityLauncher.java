/*
 * Handles the result of the payment activity for request code 20. When the result carries an
 * account id, it queues a background manual sign-in for that account, then hands the outcome to
 * the callback. The callback is one-shot: it is cleared before being invoked, so it must be set
 * again before each launch. Success is reported when the result has no CODE extra, with an empty
 * message; otherwise a failure message is built from CODE and MESSAGE.
 */
package com.yandex.browser.payment;

import android.content.Intent;

import com.yandex.auth.browser.api.account.AccountUid;
import com.yandex.auth.browser.impl.account.InternalAccountUidFactory;
import com.yandex.browser.base.lifecycle.ActivityResult;
import com.yandex.browser.portal.auth.api.authentication.AuthenticationType;
import com.yandex.browser.portal.auth.impl.authentication.PortalAuthenticationControllerInternal;
import com.yandex.browser.portal.auth.impl.authentication.PortalAuthenticationControllerInternal$BgSignInRequest;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class PaymentActivityLauncher implements ActivityResult {
    public final InternalAccountUidFactory accountUidFactory;
    public final PortalAuthenticationControllerInternal portalWebSignInController;
    /**
     * One-shot receiver of success flag, error message and result intent; while it is null,
     * results only trigger the sign-in step.
     */
    public Function3<? super Boolean, ? super String, ? super Intent, Unit> callback = null;

    public PaymentActivityLauncher(PortalAuthenticationControllerInternal portalAuthenticationControllerInternal, InternalAccountUidFactory internalAccountUidFactory) {
        this.portalWebSignInController = portalAuthenticationControllerInternal;
        this.accountUidFactory = internalAccountUidFactory;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        String str;
        // Results for any other request code are ignored entirely.
        if (requestCode == 20) {
            // Sign in in the background with the account returned by the payment activity.
            if (intent != null && intent.hasExtra("PASSPORT_UID")) {
                long longExtra = intent.getLongExtra("PASSPORT_UID", -1000);
                AccountUid create = this.accountUidFactory.create(longExtra);
                PortalAuthenticationControllerInternal portalAuthenticationControllerInternal = this.portalWebSignInController;
                // The request uses the controller's default passport domain and the current
                // environment subdomain, and it is queued whether or not a callback is waiting.
                portalAuthenticationControllerInternal.addRequest(new PortalAuthenticationControllerInternal$BgSignInRequest(portalAuthenticationControllerInternal, AuthenticationType.MANUAL, create, portalAuthenticationControllerInternal.passportTldOrDefault(null), portalAuthenticationControllerInternal.mPortalUrlsProvider.passportEnvironmentProvider.getEnvironmentSubdomain(), null));
            }
            Function3<? super Boolean, ? super String, ? super Intent, Unit> function3 = this.callback;
            // The field is cleared before invoking, so a second result cannot reach the same
            // callback.
            this.callback = null;
            if (function3 != null) {
                if (intent == null) {
                    str = null;
                } else {
                    str = intent.getStringExtra("CODE");
                }
                // A missing CODE, including the case of a null intent, means success with an empty
                // message.
                if (str == null) {
                    function3.invoke(Boolean.TRUE, "", intent);
                    return;
                }
                // str is non-null here, so intent is too, and a missing MESSAGE becomes empty.
                String stringExtra = intent.getStringExtra("MESSAGE");
                if (stringExtra == null) {
                    stringExtra = "";
                }
                // For example, CODE "42" with no MESSAGE gives "Payments error [42]: ".
                function3.invoke(Boolean.FALSE, "Payments error [" + str + "]: " + stringExtra, intent);
            }
        }
    }
}
