package com.yandex.browser.portal.auth.impl.authentication;

import com.yandex.auth.browser.api.account.AccountUid;
import com.yandex.browser.portal.auth.api.PortalAccountInfo;
import com.yandex.browser.portal.auth.api.authentication.AuthenticationType;
import com.yandex.browser.portal.auth.api.authentication.PortalWebSignInController;

/**
 * Always passes the account check in shouldBeRunFor, so unlike plain background sign-in it runs
 * even when the current account already has this uid and TLD.
 */
public final class PortalAuthenticationControllerInternal$BgUpdateRequest extends PortalAuthenticationControllerInternal$BgSignInRequest {
    @Override
    public final boolean shouldBeRunFor(PortalAccountInfo portalAccountInfo) {
        return true;
    }

    public PortalAuthenticationControllerInternal$BgUpdateRequest(PortalAuthenticationControllerInternal portalAuthenticationControllerInternal, AuthenticationType authenticationType, AccountUid accountUid, String passportTld, String passportEnv, PortalWebSignInController.SignRequestCallback signRequestCallback) {
        // Inherits type 1, so toString shows BG_SIGN_IN and the type-1 preemption rules apply.
        // equals compares classes, so it is never a duplicate of a plain sign-in request.
        super(portalAuthenticationControllerInternal, authenticationType, accountUid, passportTld, passportEnv, signRequestCallback);
    }
}
