/*
 * Runs a background sign-out, request type 2, for one uid and passport TLD, with a force flag.
 * shouldBeRunFor and shouldCancelRunning decide whether the request applies to the current account
 * and whether it preempts a running background sign-in. start builds a logout authenticator for
 * the TLD's Yandex host, stores it in mPortalAuthenticator and starts it forcibly.
 */
package com.yandex.browser.portal.auth.impl.authentication;

import androidx.camera.view.PendingValue$$ExternalSyntheticOutline0;

import com.yandex.auth.browser.api.account.AccountUid;
import com.yandex.browser.base.utils.UrlUtils;
import com.yandex.browser.net.CookieHelperFactory;
import com.yandex.browser.net.UrlLoaderFactoryImpl;
import com.yandex.browser.portal.auth.api.PortalAccountInfo;
import com.yandex.browser.portal.auth.api.authentication.AuthenticationType;
import com.yandex.browser.portal.auth.api.authentication.PortalWebSignInController;
import com.yandex.browser.utils.CancelableCallback;

import java.util.AbstractMap;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import ru.rustore.sdk.appupdate.NotificationBarController;
import ru.rustore.sdk.pushclient.credentials.d;

import yads.DuplicateKeyHandler;

public final class PortalAuthenticationControllerInternal$BgSignOutRequest extends PortalAuthenticationControllerInternal$SignRequest {
    public final PortalAuthenticationControllerInternal this$0;
    /**
     * When true, the sign-out runs even if the current account does not match. The flag is also
     * logged as is_forced.
     */
    public final boolean mIsForced;

    public PortalAuthenticationControllerInternal$BgSignOutRequest(PortalAuthenticationControllerInternal portalAuthenticationControllerInternal, AuthenticationType authenticationType, AccountUid accountUid, String passportTld, String passportEnv, PortalWebSignInController.SignRequestCallback signRequestCallback, boolean mIsForced) {
        super(portalAuthenticationControllerInternal, 2, authenticationType, accountUid, passportTld, passportEnv, signRequestCallback);
        this.this$0 = portalAuthenticationControllerInternal;
        this.mIsForced = mIsForced;
    }

    @Override
    public final Map getLogParams() {
        // The flag is boxed so it can be a map value. The five-entry map uses the same null checks
        // and duplicate-key handling as the background sign-in.
        Boolean isForced = this.mIsForced;
        AbstractMap.SimpleEntry entry = new AbstractMap.SimpleEntry<>("request_type", "bg_sign_out");
        AbstractMap.SimpleEntry entry1 = new AbstractMap.SimpleEntry<>("auth_start_type", this.mAuthType);
        AbstractMap.SimpleEntry entry2 = new AbstractMap.SimpleEntry<>("uid", this.mUid);
        AbstractMap.SimpleEntry entry3 = new AbstractMap.SimpleEntry<>("passport_tld", this.mPassportTld);
        AbstractMap.SimpleEntry entry4 = new AbstractMap.SimpleEntry<>("is_forced", isForced);
        Map.Entry[] entryArr = {entry, entry1, entry2, entry3, entry4};
        HashMap map = new HashMap<>(5);
        for (int i = 0; i < 5; i++) {
            Map.Entry entry5 = entryArr[i];
            Object key = entry5.getKey();
            Objects.requireNonNull(key);
            Object value = entry5.getValue();
            Objects.requireNonNull(value);
            if (map.put(key, value) != null) {
                DuplicateKeyHandler.report(PendingValue$$ExternalSyntheticOutline0.m(key, "duplicate key: "));
                return null;
            }
        }
        return Collections.unmodifiableMap(map);
    }

    @Override
    public final boolean shouldBeRunFor(PortalAccountInfo portalAccountInfo) {
        // Forced requests always run. Otherwise the request runs only when the signed-in account
        // has this uid and TLD, so null info gives false. For a request for ru, the same uid on
        // com also gives false.
        return this.mIsForced || (portalAccountInfo != null && portalAccountInfo.getAccountUid().equals(this.mUid) && this.mPassportTld.equals(portalAccountInfo.getPassportTld()));
    }

    @Override
    public final boolean shouldCancelRunning(PortalAuthenticationControllerInternal$SignRequest signRequest) {
        // Stricter than the background sign-in rule: a manual sign-out cancels a running automatic
        // background sign-in (type 1) only when both the TLD and the uid match.
        return this.mAuthType == AuthenticationType.MANUAL && signRequest.mAuthType == AuthenticationType.AUTO && signRequest.mType == 1 && this.mPassportTld.equals(signRequest.mPassportTld) && this.mUid.equals(signRequest.mUid);
    }

    @Override
    public final void start() {
        toString();
        // The two callbacks, modes 0 and 1, are combined into one CancelableCallback that is given
        // to the logout authenticator.
        CancelableCallback cancelableCallback = new CancelableCallback(new PortalAuthenticationControllerInternal$BgSignOutRequest$Callback(this, 0), new PortalAuthenticationControllerInternal$BgSignOutRequest$Callback(this, 1));
        String yandexHostForTld = UrlUtils.getYandexHostForTld(this.mPassportTld);
        d portalAuthenticatorFactory = this.this$0.mPortalAuthenticatorFactory;
        // The logout authenticator gets the cookie helper and URL loader from the factory, along
        // with the TLD's host, the env and the uid. It is stored in mPortalAuthenticator before
        // startForcibly runs it.
        NotificationBarController logoutAuthenticator = new NotificationBarController((CookieHelperFactory) portalAuthenticatorFactory.e, (UrlLoaderFactoryImpl) portalAuthenticatorFactory.c, yandexHostForTld, this.mPassportEnv, this.mUid, cancelableCallback);
        this.mPortalAuthenticator = logoutAuthenticator;
        logoutAuthenticator.startForcibly();
    }
}
