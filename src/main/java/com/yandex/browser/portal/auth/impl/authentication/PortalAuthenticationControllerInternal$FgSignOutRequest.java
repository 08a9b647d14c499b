/*
 * Runs a foreground sign-out, request type 4, always MANUAL and with no request callback, that
 * goes through the passport logout screen. start builds a logout authenticator for the TLD's
 * Yandex host. It wraps that authenticator, with the uid and the logout activity starter, in a
 * confirmation authenticator stored as mPortalAuthenticator. It then registers one confirmation
 * callback on both the confirmation authenticator and the starter, and launches the screen.
 * shouldBeRunFor requires the signed-in account to match. shouldCancelRunning preempts only an
 * automatic background sign-in for the same account.
 */
package com.yandex.browser.portal.auth.impl.authentication;

import androidx.camera.view.PendingValue$$ExternalSyntheticOutline0;
import androidx.room.util.DBUtilApp;

import com.caverock.androidsvg.SVG;
import com.yandex.auth.browser.api.account.AccountUid;
import com.yandex.auth.browser.api.result.LazyPassportResultLauncherRegistry;
import com.yandex.auth.browser.api.result.LazyPassportResultRegistrar;
import com.yandex.auth.browser.api.result.LogoutProperties;
import com.yandex.browser.base.utils.UrlUtils;
import com.yandex.browser.config.Features;
import com.yandex.browser.net.CookieHelperFactory;
import com.yandex.browser.net.UrlLoaderFactoryImpl;
import com.yandex.browser.portal.auth.api.PortalAccountInfo;
import com.yandex.browser.portal.auth.api.authentication.AuthenticationType;
import com.yandex.browser.utils.CancelableCallback;
import com.yandex.browser.utils.DataCleaner$RemoveTask$RemoveTaskCallback;

import java.util.AbstractMap;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import ru.rustore.sdk.appupdate.NotificationBarController;
import ru.rustore.sdk.pushclient.credentials.d;

import yads.DuplicateKeyHandler;

public final class PortalAuthenticationControllerInternal$FgSignOutRequest extends PortalAuthenticationControllerInternal$SignRequest {
    public final PortalAuthenticationControllerInternal this$0;
    /**
     * Starter whose result launcher and registrar launch the logout screen; its idToElementMap
     * field receives the confirmation callback.
     */
    public final SVG mLogoutActivityStarter;

    public PortalAuthenticationControllerInternal$FgSignOutRequest(PortalAuthenticationControllerInternal portalAuthenticationControllerInternal, SVG mLogoutActivityStarter, AccountUid accountUid, String passportTld, String passportEnv) {
        // Type 4, with the auth type fixed to MANUAL and a null request callback. Results come
        // only through the callbacks built in start.
        super(portalAuthenticationControllerInternal, 4, AuthenticationType.MANUAL, accountUid, passportTld, passportEnv, null);
        this.this$0 = portalAuthenticationControllerInternal;
        this.mLogoutActivityStarter = mLogoutActivityStarter;
    }

    @Override
    public final Map getLogParams() {
        AbstractMap.SimpleEntry entry = new AbstractMap.SimpleEntry<>("request_type", "fg_sign_out");
        AbstractMap.SimpleEntry entry1 = new AbstractMap.SimpleEntry<>("auth_start_type", this.mAuthType);
        AbstractMap.SimpleEntry entry2 = new AbstractMap.SimpleEntry<>("uid", this.mUid);
        AbstractMap.SimpleEntry entry3 = new AbstractMap.SimpleEntry<>("passport_tld", this.mPassportTld);
        Map.Entry[] entryArr = {entry, entry1, entry2, entry3};
        HashMap map = new HashMap<>(4);
        for (int i = 0; i < 4; i++) {
            Map.Entry entry4 = entryArr[i];
            Object key = entry4.getKey();
            Objects.requireNonNull(key);
            Object value = entry4.getValue();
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
        // Runs only when the signed-in account has this uid and TLD. Null info gives false, and
        // unlike the background sign-out there is no force flag to bypass the check.
        return portalAccountInfo != null && portalAccountInfo.getAccountUid().equals(this.mUid) && this.mPassportTld.equals(portalAccountInfo.getPassportTld());
    }

    @Override
    public final boolean shouldCancelRunning(PortalAuthenticationControllerInternal$SignRequest signRequest) {
        // Cancels a running automatic background sign-in (type 1) only when both the TLD and the
        // uid match.
        return signRequest.mAuthType == AuthenticationType.AUTO && signRequest.mType == 1 && this.mPassportTld.equals(signRequest.mPassportTld) && this.mUid.equals(signRequest.mUid);
    }

    @Override
    public final void start() {
        toString();
        // The two callbacks, modes 0 and 1, are combined into the CancelableCallback given to the
        // logout authenticator.
        CancelableCallback cancelableCallback = new CancelableCallback(new PortalAuthenticationControllerInternal$FgSignOutRequest$Callback(this, 0), new PortalAuthenticationControllerInternal$FgSignOutRequest$Callback(this, 1));
        String yandexHostForTld = UrlUtils.getYandexHostForTld(this.mPassportTld);
        d portalAuthenticatorFactory = this.this$0.mPortalAuthenticatorFactory;
        AccountUid accountUid = this.mUid;
        // The logout authenticator is not started here. It is handed to the confirmation
        // authenticator together with the uid and the starter.
        NotificationBarController logoutAuthenticator = new NotificationBarController((CookieHelperFactory) portalAuthenticatorFactory.e, (UrlLoaderFactoryImpl) portalAuthenticatorFactory.c, yandexHostForTld, this.mPassportEnv, accountUid, cancelableCallback);
        PortalAuthenticationControllerInternal$FgSignOutRequest$ConfirmationAuthenticator confirmationAuthenticator = new PortalAuthenticationControllerInternal$FgSignOutRequest$ConfirmationAuthenticator(accountUid, logoutAuthenticator, this.mLogoutActivityStarter);
        this.mPortalAuthenticator = confirmationAuthenticator;
        DBUtilApp.assertsAreIgnored();
        // The confirmation result goes to a callback bound to the confirmation authenticator. The
        // same CancelableCallback is stored in its context field and in the starter.
        CancelableCallback confirmationCallback = new CancelableCallback(new DataCleaner$RemoveTask$RemoveTaskCallback(confirmationAuthenticator, 1), null);
        confirmationAuthenticator.context = confirmationCallback;
        // The starter and the uid are read back from the confirmation authenticator's fields.
        SVG logoutActivityStarter = (SVG) confirmationAuthenticator.cameraInfoManager;
        AccountUid logoutUid = (AccountUid) confirmationAuthenticator.workerHandler;
        DBUtilApp.assertsAreIgnored();
        // The callback is registered on the starter before launch. The launch properties carry the
        // uid and whether the PASSPORT_LOGOUT_ON_DEVICE feature is enabled.
        logoutActivityStarter.idToElementMap = confirmationCallback;
        // Asks the user to confirm the logout through the passport logout screen.
        ((LazyPassportResultLauncherRegistry) logoutActivityStarter.rootElement)
                .get((LazyPassportResultRegistrar) logoutActivityStarter.cssRules)
                .launch(new LogoutProperties(logoutUid, Features.PASSPORT_LOGOUT_ON_DEVICE.isEnabled()));
    }
}
