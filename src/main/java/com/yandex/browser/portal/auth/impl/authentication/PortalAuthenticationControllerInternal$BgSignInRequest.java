/*
 * Runs a background sign-in to the web portal for one uid and passport TLD; it is request type 1.
 * shouldBeRunFor and shouldCancelRunning answer, from account info or from another request's
 * fields, whether this request needs running and whether it preempts that other request.
 * getLogParams describes the request. start cancels a scheduled background task, chooses the start
 * URL and host by TLD, and hands off to startBackgroundAuthenticator. That method stores the new
 * authenticator in mPortalAuthenticator. Automatic requests then go through the checker bridge,
 * while other requests fetch the auth URL at once.
 */
package com.yandex.browser.portal.auth.impl.authentication;

import J.N;

import android.app.Application;

import androidx.camera.view.PendingValue$$ExternalSyntheticOutline0;

import com.yandex.android.websearch.util.Waitable$VariableBase$WaitableCallback;
import com.yandex.auth.browser.api.account.AccountUid;
import com.yandex.auth.browser.api.java.PassportApiFacadeJava;
import com.yandex.browser.alicekit.AppInstallReferrerParamProvider;
import com.yandex.browser.base.utils.UrlUtils;
import com.yandex.browser.net.CookieHelperFactory;
import com.yandex.browser.net.UrlLoaderFactoryImpl;
import com.yandex.browser.offline.OfflinePageGCTask$AuthResultCallback;
import com.yandex.browser.portal.auth.api.PortalAccountInfo;
import com.yandex.browser.portal.auth.api.authentication.AuthenticationType;
import com.yandex.browser.portal.auth.api.authentication.PortalWebSignInController;
import com.yandex.browser.portal.auth.impl.AuthURLFetcherFactory;
import com.yandex.browser.root.CommonInitPreferences;
import com.yandex.browser.sync.SyncManagerImpl$ReportEventBuilder;
import com.yandex.browser.sync.signin.portal.PortalAuthCheckerBridge;
import com.yandex.browser.sync.signin.portal.account.PortalAuthReporterImpl;

import java.util.AbstractMap;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import org.chromium.base.Callback;
import org.chromium.base.Promise$$ExternalSyntheticLambda1;
import org.chromium.components.background_task_scheduler.internal.BackgroundTaskSchedulerImpl;

import ru.rustore.sdk.pushclient.credentials.d;
import ru.yandex.mt.java8.Optional;

import yads.AliceV2ChatListViewController;
import yads.DuplicateKeyHandler;

public class PortalAuthenticationControllerInternal$BgSignInRequest extends PortalAuthenticationControllerInternal$SignRequest {
    /**
     * Owning controller; start and startBackgroundAuthenticator read its auth service, redirect
     * URL provider and authenticator factory.
     */
    public final PortalAuthenticationControllerInternal this$0;

    public PortalAuthenticationControllerInternal$BgSignInRequest(PortalAuthenticationControllerInternal portalAuthenticationControllerInternal, AuthenticationType authenticationType, AccountUid accountUid, String passportTld, String passportEnv, PortalWebSignInController.SignRequestCallback signRequestCallback) {
        // Type code 1 marks a background sign-in; the shouldCancelRunning overrides in the other
        // requests test mType == 1 to find it.
        super(portalAuthenticationControllerInternal, 1, authenticationType, accountUid, passportTld, passportEnv, signRequestCallback);
        this.this$0 = portalAuthenticationControllerInternal;
    }

    @Override
    public final Map getLogParams() {
        AbstractMap.SimpleEntry entry = new AbstractMap.SimpleEntry<>("request_type", "bg_sign_in");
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
            // A repeated key is reported, and the method then returns null instead of a map.
            if (map.put(key, value) != null) {
                DuplicateKeyHandler.report(PendingValue$$ExternalSyntheticOutline0.m(key, "duplicate key: "));
                return null;
            }
        }
        return Collections.unmodifiableMap(map);
    }

    @Override
    public boolean shouldBeRunFor(PortalAccountInfo portalAccountInfo) {
        // True unless the signed-in account already has this uid on this TLD. Null info gives
        // true. For a request for ru, info with the same uid on com gives true, and the same uid
        // on ru gives false.
        return portalAccountInfo == null || !portalAccountInfo.getAccountUid().equals(this.mUid) || !this.mPassportTld.equals(portalAccountInfo.getPassportTld());
    }

    @Override
    public final boolean shouldCancelRunning(PortalAuthenticationControllerInternal$SignRequest signRequest) {
        // Only a manual request preempts, and only a running automatic background sign-in (type 1)
        // on the same TLD. The uid is not compared, so a manual sign-in for one account cancels an
        // automatic one for another account.
        return this.mAuthType == AuthenticationType.MANUAL && signRequest.mAuthType == AuthenticationType.AUTO && signRequest.mType == 1 && this.mPassportTld.equals(signRequest.mPassportTld);
    }

    @Override
    public final void start() {
        toString();
        PortalAuthenticationControllerInternal portalAuthenticationControllerInternal = this.this$0;
        // The application is needed so the scheduler can cancel the background task with id 200009
        // before this sign-in starts.
        Application application = portalAuthenticationControllerInternal.mPortalAuthService.mPortalAuthBackgroundTaskController.application;
        ((BackgroundTaskSchedulerImpl) Optional.getScheduler()).cancel(application, 200009);
        OfflinePageGCTask$AuthResultCallback authResultCallback = new OfflinePageGCTask$AuthResultCallback(this, 26);
        AppInstallReferrerParamProvider redirectUrlProvider = portalAuthenticationControllerInternal.mPortalAuthenticationRedirectUrlProvider;
        String passportTld = this.mPassportTld;
        // For non-ru TLDs this redirect URL becomes the start URL, paired with the Yandex host for
        // the TLD.
        String redirectUrl = redirectUrlProvider.getRedirectUrl(null, passportTld);
        if (!"ru".equals(passportTld)) {
            startBackgroundAuthenticator(redirectUrl, UrlUtils.getYandexHostForTld(passportTld), authResultCallback);
            return;
        }
        // For the ru TLD authentication starts on ya.ru.
        Promise$$ExternalSyntheticLambda1 chainedCallback = new Promise$$ExternalSyntheticLambda1(17, this, authResultCallback);
        startBackgroundAuthenticator(UrlUtils.addHttpOrHttpsPrefix("www.".concat("ya.ru"), "https://"), "ya.ru", chainedCallback);
    }

    /**
     * Builds the background authenticator from the factory's dependencies plus the uid, TLD, env,
     * start URL, host and result callback. It records the authenticator in mPortalAuthenticator
     * before any work starts.
     */
    public final void startBackgroundAuthenticator(String url, String host, Callback callback) {
        d portalAuthenticatorFactory = this.this$0.mPortalAuthenticatorFactory;
        String passportEnv = this.mPassportEnv;
        AliceV2ChatListViewController backgroundAuthenticator = new AliceV2ChatListViewController((PassportApiFacadeJava) portalAuthenticatorFactory.a, (PortalAuthReporterImpl) portalAuthenticatorFactory.b, (UrlLoaderFactoryImpl) portalAuthenticatorFactory.c, (CommonInitPreferences) portalAuthenticatorFactory.d, (CookieHelperFactory) portalAuthenticatorFactory.e, (AuthURLFetcherFactory) portalAuthenticatorFactory.f, this.mUid, this.mPassportTld, passportEnv, url, host, callback);
        this.mPortalAuthenticator = backgroundAuthenticator;
        if (this.mAuthType == AuthenticationType.AUTO) {
            // Automatic sign-in first asks the native checker whether authentication is needed.
            SyncManagerImpl$ReportEventBuilder checkerCallback = new SyncManagerImpl$ReportEventBuilder();
            // The bridge gets the checker callback, the host and the env, and the callback keeps a
            // back-reference to the bridge in val$account.
            PortalAuthCheckerBridge portalAuthCheckerBridge = new PortalAuthCheckerBridge(checkerCallback, host, passportEnv);
            checkerCallback.val$account = portalAuthCheckerBridge;
            // The checker callback is wrapped together with the authenticator and installed as the
            // authenticator's mCallbackWrapper.
            backgroundAuthenticator.mCallbackWrapper = new Waitable$VariableBase$WaitableCallback(1, backgroundAuthenticator, checkerCallback);
            // Two callbacks on the same authenticator, with modes 0 and 1, go into the checker
            // callback's val$callback and this$0 fields.
            PortalBackgroundAuthenticator$BackgroundAuthenticatorCallback firstCallback = new PortalBackgroundAuthenticator$BackgroundAuthenticatorCallback(backgroundAuthenticator, 0);
            PortalBackgroundAuthenticator$BackgroundAuthenticatorCallback secondCallback = new PortalBackgroundAuthenticator$BackgroundAuthenticatorCallback(backgroundAuthenticator, 1);
            checkerCallback.val$callback = firstCallback;
            checkerCallback.this$0 = secondCallback;
            // Every checker callback field is set before this call, which is handed the bridge's
            // native handle.
            N.MLvgNFNk(portalAuthCheckerBridge.mNativePortalAuthCheckerBridge);
            return;
        }
        // Non-automatic requests skip the check and fetch the auth URL directly.
        backgroundAuthenticator.fetchAuthUrl();
    }
}
