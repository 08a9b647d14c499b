package com.yandex.browser.portal.auth.impl.authentication;

import android.app.Application;

import androidx.camera.view.PendingValue$$ExternalSyntheticOutline0;
import androidx.compose.ui.node.NodeChain;
import androidx.room.util.DBUtilApp;

import com.yandex.alice.DialogInfoProvider;
import com.yandex.android.common.logger.Log;
import com.yandex.android.websearch.util.Waitable$VariableBase$WaitableCallback;
import com.yandex.auth.browser.api.account.AccountUid;
import com.yandex.auth.browser.api.java.PassportApiFacadeJava;
import com.yandex.browser.base.utils.UrlUtils;
import com.yandex.browser.base.utils.async.Cancellable;
import com.yandex.browser.net.CookieHelperFactory;
import com.yandex.browser.net.UrlLoaderFactoryImpl;
import com.yandex.browser.offline.OfflinePageGCTask$AuthResultCallback;
import com.yandex.browser.portal.auth.api.PortalAccountInfo;
import com.yandex.browser.portal.auth.api.authentication.AuthenticationType;
import com.yandex.browser.portal.auth.impl.AuthURLFetcherFactory;
import com.yandex.browser.portal.auth.api.authentication.PortalWebSignInController;
import com.yandex.browser.push.fcm.PushTokenHistograms;
import com.yandex.browser.root.CommonInitPreferences;
import com.yandex.browser.sync.signin.portal.account.PortalAuthReporterImpl;
import com.yandex.browser.utils.CancelableCallback;

import java.util.AbstractMap;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;

import just.adapter.JustAdapterDelegate;

import kotlin.text.StringsKt;

import org.chromium.base.Promise$$ExternalSyntheticLambda1;
import org.chromium.components.background_task_scheduler.internal.BackgroundTaskSchedulerImpl;

import ru.rustore.sdk.pushclient.credentials.d;
import ru.yandex.mt.java8.Optional;

import yads.AliceV2ChatListViewController;
import yads.DuplicateKeyHandler;

public final class PortalAuthenticationControllerInternal$FgSignInRequest extends PortalAuthenticationControllerInternal$SignRequest {
    public final PortalAuthenticationControllerInternal this$0;
    /**
     * Navigator handed to the DialogInfoProvider as its dialogsStorageV2 field.
     */
    public final JustAdapterDelegate mAuthUrlNavigator;
    /**
     * Logged as redirection_url and passed to the NodeChain. getLogParams throws
     * NullPointerException if it is null.
     */
    public final String mRedirectUrl;
    /**
     * Tab id, stored in the provider's infoLoadedCallbacks field.
     */
    public final UUID mTabId;

    public PortalAuthenticationControllerInternal$FgSignInRequest(PortalAuthenticationControllerInternal portalAuthenticationControllerInternal, JustAdapterDelegate mAuthUrlNavigator, AccountUid accountUid, String passportTld, String passportEnv, String mRedirectUrl, UUID mTabId, PortalWebSignInController.SignRequestCallback loginFlowCallback) {
        // Type 3, with the auth type fixed to MANUAL; callers pass no auth type.
        super(portalAuthenticationControllerInternal, 3, AuthenticationType.MANUAL, accountUid, passportTld, passportEnv, loginFlowCallback);
        this.this$0 = portalAuthenticationControllerInternal;
        this.mAuthUrlNavigator = mAuthUrlNavigator;
        this.mRedirectUrl = mRedirectUrl;
        this.mTabId = mTabId;
    }

    @Override
    public final Map getLogParams() {
        AbstractMap.SimpleEntry entry = new AbstractMap.SimpleEntry<>("request_type", "fg_sign_in");
        AbstractMap.SimpleEntry entry1 = new AbstractMap.SimpleEntry<>("auth_start_type", this.mAuthType);
        AbstractMap.SimpleEntry entry2 = new AbstractMap.SimpleEntry<>("uid", this.mUid);
        AbstractMap.SimpleEntry entry3 = new AbstractMap.SimpleEntry<>("passport_tld", this.mPassportTld);
        AbstractMap.SimpleEntry entry4 = new AbstractMap.SimpleEntry<>("redirection_url", this.mRedirectUrl);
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
        // Same rule as the background sign-in: true unless the account info names this uid on this
        // TLD.
        return portalAccountInfo == null || !portalAccountInfo.getAccountUid().equals(this.mUid) || !this.mPassportTld.equals(portalAccountInfo.getPassportTld());
    }

    @Override
    public final boolean shouldCancelRunning(PortalAuthenticationControllerInternal$SignRequest signRequest) {
        // Cancels any running background sign-in (type 1) on the same TLD, whether it is automatic
        // or manual and whatever its uid.
        return signRequest.mType == 1 && this.mPassportTld.equals(signRequest.mPassportTld);
    }

    @Override
    public final void start() {
        toString();
        PortalAuthenticationControllerInternal portalAuthenticationControllerInternal = this.this$0;
        // As in the background sign-in, the background task with id 200009 is cancelled before the
        // flow starts.
        Application application = portalAuthenticationControllerInternal.mPortalAuthService.mPortalAuthBackgroundTaskController.application;
        ((BackgroundTaskSchedulerImpl) Optional.getScheduler()).cancel(application, 200009);
        OfflinePageGCTask$AuthResultCallback authResultCallback = new OfflinePageGCTask$AuthResultCallback(this, 27);
        // Non-ru TLDs start the foreground flow immediately with the plain result callback.
        if (!"ru".equals(this.mPassportTld)) {
            startForegroundAuthenticator(authResultCallback);
            return;
        }
        // For the ru TLD authentication starts on ya.ru.
        Promise$$ExternalSyntheticLambda1 chainedCallback = new Promise$$ExternalSyntheticLambda1(19, this, authResultCallback);
        d portalAuthenticatorFactory = portalAuthenticationControllerInternal.mPortalAuthenticatorFactory;
        String strAddHttpOrHttpsPrefix = UrlUtils.addHttpOrHttpsPrefix("www.".concat("ya.ru"), "https://");
        // No checker step is taken here. The ya.ru authenticator is stored in mPortalAuthenticator
        // and fetches its auth URL immediately.
        AliceV2ChatListViewController backgroundAuthenticator = new AliceV2ChatListViewController((PassportApiFacadeJava) portalAuthenticatorFactory.a, (PortalAuthReporterImpl) portalAuthenticatorFactory.b, (UrlLoaderFactoryImpl) portalAuthenticatorFactory.c, (CommonInitPreferences) portalAuthenticatorFactory.d, (CookieHelperFactory) portalAuthenticatorFactory.e, (AuthURLFetcherFactory) portalAuthenticatorFactory.f, this.mUid, this.mPassportTld, this.mPassportEnv, strAddHttpOrHttpsPrefix, "ya.ru", chainedCallback);
        this.mPortalAuthenticator = backgroundAuthenticator;
        backgroundAuthenticator.fetchAuthUrl();
    }

    /**
     * Builds and starts the foreground authenticator. The result callback is reached through the
     * CancelableCallback stored in infoUpdatedCallbacks.
     */
    public final void startForegroundAuthenticator(OfflinePageGCTask$AuthResultCallback authResultCallback) {
        d portalAuthenticatorFactory = this.this$0.mPortalAuthenticatorFactory;
        String passportTld = this.mPassportTld;
        String yandexHostForTld = UrlUtils.getYandexHostForTld(passportTld);
        PassportApiFacadeJava passportApiFacadeJava = (PassportApiFacadeJava) portalAuthenticatorFactory.a;
        AuthURLFetcherFactory authURLFetcherFactory = (AuthURLFetcherFactory) portalAuthenticatorFactory.f;
        CookieHelperFactory cookieHelperFactory = (CookieHelperFactory) portalAuthenticatorFactory.e;
        // The provider's fields receive the passport facade, the URL fetcher factory, the cookie
        // helper factory, the navigator, the uid, the TLD, the redirect URL and the tab id.
        DialogInfoProvider dialogInfoProvider = new DialogInfoProvider();
        dialogInfoProvider.idProvider = passportApiFacadeJava;
        dialogInfoProvider.dialogsStorage = authURLFetcherFactory;
        dialogInfoProvider.backgroundDispatcher = cookieHelperFactory;
        dialogInfoProvider.dialogsStorageV2 = this.mAuthUrlNavigator;
        dialogInfoProvider.dialogInfo = this.mUid;
        dialogInfoProvider.dialogInfoStub = passportTld;
        dialogInfoProvider.dialogInfoJob = this.mRedirectUrl;
        dialogInfoProvider.infoLoadedCallbacks = this.mTabId;
        if (Log.isEnabled()) {
            Objects.toString(this.mUid);
            Objects.toString(this.mTabId);
        }
        StringsKt.endsWith(yandexHostForTld, "." + passportTld, false);
        DBUtilApp.assertsAreIgnored();
        // The second slot of the CancelableCallback is null, so only the result callback is
        // wrapped.
        dialogInfoProvider.infoUpdatedCallbacks = new CancelableCallback(authResultCallback, null);
        // Stored before the fetch starts, so the request already refers to this authenticator
        // while the chain runs.
        this.mPortalAuthenticator = dialogInfoProvider;
        DBUtilApp.assertsAreIgnored();
        DBUtilApp.assertsAreIgnored();
        // Cancel a previous auth URL fetch before starting a new one.
        Cancellable dialogUpdateObserver = (Cancellable) dialogInfoProvider.dialogUpdateObserver;
        if (dialogUpdateObserver != null) {
            dialogUpdateObserver.cancel();
        }
        PassportApiFacadeJava idProvider = (PassportApiFacadeJava) dialogInfoProvider.idProvider;
        CookieHelperFactory backgroundDispatcher = (CookieHelperFactory) dialogInfoProvider.backgroundDispatcher;
        AccountUid dialogInfo = (AccountUid) dialogInfoProvider.dialogInfo;
        String dialogInfoJob = (String) dialogInfoProvider.dialogInfoJob;
        String dialogInfoStub = (String) dialogInfoProvider.dialogInfoStub;
        // The arguments are read back from the provider's fields. The chain gets the facade, the
        // cookie helper and the uid, then the redirect URL before the TLD.
        NodeChain nodeChain = new NodeChain(idProvider, backgroundDispatcher, dialogInfo, dialogInfoJob, dialogInfoStub);
        // The new observer wraps the chain and the provider. A later pass through this method
        // finds it in dialogUpdateObserver and cancels it first.
        dialogInfoProvider.dialogUpdateObserver = new Waitable$VariableBase$WaitableCallback(6, nodeChain, dialogInfoProvider);
        // The chain starts with a result sink bound to the provider.
        nodeChain.start(new PushTokenHistograms(dialogInfoProvider, 9));
    }
}
