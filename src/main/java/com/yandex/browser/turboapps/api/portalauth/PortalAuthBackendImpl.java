/*
 * Serves the PortalAuthBackend mojo interface for one WebContents, answering user-info, login,
 * logout and bind-phone requests through the account, login, authentication and Passport parts
 * held by PortalAuthBackendDelegate. Each request first checks the page's incognito state, and
 * some its visibility, and answers at once with a PortalAuthError code when it cannot go on. Login
 * answers pass through PortalLoginResponseForwarder, wrapped in NavigationBarSystemState for
 * account-list URLs matching YANDEX_TLD_PATTERN, then in a BarrierHolder tied to the delegate's
 * cancel handle before the sign-in flow sees them. Bind-phone results come back through the
 * callback parked in PassportBindPhoneBridge.
 */
package com.yandex.browser.turboapps.api.portalauth;

import android.text.TextUtils;

import coil.util._Collections;

import com.yandex.browser.utils.SingleCallbackHolder;
import com.yandex.auth.browser.api.account.AccountUid;
import com.yandex.auth.browser.api.result.BindPhoneProperties;
import com.yandex.auth.browser.impl.account.InternalAccountUidFactory;
import com.yandex.browser.content.WebContentsUtils;
import com.yandex.browser.passman.MasterPasswordFlow$7;
import com.yandex.browser.portal.auth.api.PortalAccountInfo;
import com.yandex.browser.portal.auth.api.authentication.AuthenticationType;
import com.yandex.browser.portal.auth.api.login.PortalLoginFlowController;
import com.yandex.browser.portal.auth.impl.PortalAccountFacadeImpl;
import com.yandex.browser.portal.auth.impl.authentication.PortalAuthenticationControllerInternal;
import com.yandex.browser.portal.auth.impl.authentication.PortalAuthenticationControllerInternal$BgSignOutRequest;
import com.yandex.browser.portal.auth.impl.login.PortalLoginFlowControllerImpl;
import com.yandex.browser.rating.UserFeedbackPopup$1;
import com.yandex.browser.report.realtime.internal.RTMLibRTReporter$$ExternalSyntheticLambda2;
import com.yandex.browser.startup.BarrierHolder;
import com.yandex.browser.sync.PassportUidProvider$$ExternalSyntheticLambda0;
import com.yandex.browser.sync.signin.portal.PortalAuthSigninHelper;
import com.yandex.browser.turboapps.api.mojom.AuthBackend_Internal$AuthBackendIdentifyResponseParamsProxyToResponder;
import com.yandex.browser.turboapps.api.mojom.PortalAuthBackend;
import com.yandex.browser.turboapps.api.mojom.PortalAuthBackend$Logout_Response;
import com.yandex.browser.turboapps.api.mojom.PortalAuthError;
import com.yandex.browser.turboapps.api.mojom.PortalUserInfo;
import com.yandex.browser.ui.NavigationBarSystemState;
import com.yandex.io.shared.SafeAudioTrackWrapper;
import com.yandex.music.MusicLogger;

import org.chromium.content_public.browser.WebContents;
import org.chromium.mojo.system.MojoException;

import yads.DownloadStorage;

public final class PortalAuthBackendImpl implements PortalAuthBackend {

    /**
     * Source of every collaborator used below; none of them is held directly by this class.
     */
    public final PortalAuthBackendDelegate mPortalAuthBackendDelegate;
    /**
     * The page whose incognito and shown state decides whether a request is served.
     */
    public final WebContents mWebContents;

    public PortalAuthBackendImpl(
            final PortalAuthBackendDelegate portalAuthBackendDelegate,
            final WebContents webContents
    ) {
        mPortalAuthBackendDelegate = portalAuthBackendDelegate;
        mWebContents = webContents;
    }

    /**
     * In incognito the caller gets null; otherwise the current account info is converted with
     * _Collections.toPortalUserInfo and passed on.
     */
    @Override
    public final void getUserInfo(final AuthBackend_Internal$AuthBackendIdentifyResponseParamsProxyToResponder callback) {
        if (isIncognito()) {
            callback.call((PortalUserInfo) null);
            return;
        }

        final PortalAccountInfo accountInfo = mPortalAuthBackendDelegate.mPortalAccountProvider.getAccountInfo();
        callback.call(_Collections.toPortalUserInfo(accountInfo));
    }

    @Override
    public final void login(final String accountListUrl,
            final AuthBackend_Internal$AuthBackendIdentifyResponseParamsProxyToResponder callback) {
        // Incognito login is refused with error code 1 and never reaches the sign-in flow.
        if (isIncognito()) {
            final PortalAuthError error = new PortalAuthError(0);
            error.errorCode = 1;
            callback.call(null, error);
            return;
        }

        PortalAuthBackendRequestHandler$LoginResponse portalAuthFinishCallback =
                new PortalLoginResponseForwarder(callback);

        // find() matches anywhere in the URL, so the pattern need not cover the whole string.
        final boolean isYandexTld =
                PortalAuthBackendDelegate.YANDEX_TLD_PATTERN.matcher(accountListUrl).find();
        if (isYandexTld) {
            // The forwarder stays the inner callback, so the caller is still answered after
            // NavigationBarSystemState handles the result.
            portalAuthFinishCallback = new NavigationBarSystemState(
                    mPortalAuthBackendDelegate.mAuthenticationController,
                    mPortalAuthBackendDelegate.mAccountUidFactory,
                    mPortalAuthBackendDelegate.mCookieHelperFactory,
                    portalAuthFinishCallback,
                    accountListUrl
            );
        }

        final PortalAccountFacadeImpl portalAccountProvider = mPortalAuthBackendDelegate.mPortalAccountProvider;
        // Wrapping with the delegate's cancel handle lets a cancelled request stop the result from
        // reaching the caller.
        final BarrierHolder cancellableCallback = new BarrierHolder(
                24,
                mPortalAuthBackendDelegate.mCancelHandle,
                portalAuthFinishCallback
        );
        // Unlike loginWithNewAccount, a hidden page is not rejected here; its shown state is just
        // passed to requestAuth.
        PortalAuthSigninHelper.requestAuth(
                portalAccountProvider,
                mPortalAuthBackendDelegate.mLoginController,
                new PortalAuthBackendImpl$SigninCallback(cancellableCallback),
                WebContentsUtils.isShown(mWebContents)
        );
    }

    /**
     * Signs in with a chosen account, or through the login UI when accountUid is empty; each
     * failure before the sign-in starts is answered with an error code instead.
     */
    @Override
    public final void loginWithNewAccount(
            final String accountListUrl,
            final String accountUid,
            final String hint,
            final AuthBackend_Internal$AuthBackendIdentifyResponseParamsProxyToResponder callback
    ) {
        if (isIncognito()) {
            final PortalAuthError error = new PortalAuthError(0);
            error.errorCode = 1;
            callback.call(null, error);
            return;
        }

        final InternalAccountUidFactory accountUidFactory = mPortalAuthBackendDelegate.mAccountUidFactory;
        PortalAuthBackendRequestHandler$LoginResponse portalAuthFinishCallback =
                new PortalLoginResponseForwarder(callback);

        final PortalLoginFlowController loginController =
                mPortalAuthBackendDelegate.mLoginController;
        // The cast requires the delegate's controller to be PortalLoginFlowControllerImpl; any
        // other type throws ClassCastException.
        final PortalLoginFlowControllerImpl loginControllerImpl = (PortalLoginFlowControllerImpl) loginController;

        // A login already in progress is answered with code 13; this happens before the TLD
        // wrapping, so the answer goes straight to the forwarder.
        if (loginControllerImpl.loginProcess != null) {
            final PortalAuthError error = new PortalAuthError(0);
            error.errorCode = 13;
            portalAuthFinishCallback.call(null, error);
            return;
        }

        final boolean isYandexTld =
                PortalAuthBackendDelegate.YANDEX_TLD_PATTERN.matcher(accountListUrl).find();
        if (isYandexTld) {
            portalAuthFinishCallback = new NavigationBarSystemState(
                    mPortalAuthBackendDelegate.mAuthenticationController,
                    accountUidFactory,
                    mPortalAuthBackendDelegate.mCookieHelperFactory,
                    portalAuthFinishCallback,
                    accountListUrl
            );
        }

        // A null or empty accountUid leaves this null, meaning no particular account; a non-empty
        // value that createOrNull cannot parse is refused with code 1.
        AccountUid validAccountUid = null;
        if (!TextUtils.isEmpty(accountUid)) {
            validAccountUid = accountUidFactory.createOrNull(accountUid);
            if (validAccountUid == null) {
                final PortalAuthError error = new PortalAuthError(0);
                error.errorCode = 1;
                portalAuthFinishCallback.call(null, error);
                return;
            }
        }

        final PortalAccountFacadeImpl portalAccountProvider = mPortalAuthBackendDelegate.mPortalAccountProvider;

        final BarrierHolder cancellableCallback = new BarrierHolder(
                24,
                mPortalAuthBackendDelegate.mCancelHandle,
                portalAuthFinishCallback
        );
        final boolean isShown = WebContentsUtils.isShown(mWebContents);
        final PortalAuthBackendImpl$SigninCallback signinCallback = new PortalAuthBackendImpl$SigninCallback(cancellableCallback);
        // A hidden page ends through onError, so the failure still passes the cancellable barrier
        // and the TLD wrapper.
        if (!isShown) {
            signinCallback.onError();
            return;
        }

        // The requested account is already the current one.
        final PortalAccountInfo accountInfo = portalAccountProvider.getAccountInfo();
        // An empty accountUid never takes this shortcut, since the equality is only tested with a
        // parsed uid.
        if (accountInfo != null && validAccountUid != null && validAccountUid.equals(accountInfo.getAccountUid())) {
            signinCallback.onSuccess(accountInfo);
            return;
        }

        final PortalAuthSigninHelper signinHelper = new PortalAuthSigninHelper(portalAccountProvider, signinCallback);
        // For a named account, existence is checked against the delegate's lifecycle, and the
        // outcome is handed to MasterPasswordFlow$7, which holds the uid, hint, helper and login
        // controller.
        if (validAccountUid != null) {
            final MasterPasswordFlow$7 accountExistsCallback = new MasterPasswordFlow$7(
                    validAccountUid,
                    hint,
                    signinHelper,
                    mPortalAuthBackendDelegate.mAuthenticationController,
                    mPortalAuthBackendDelegate.mPortalUrlsProvider,
                    loginController
            );
            mPortalAuthBackendDelegate.mAccountsProvider
                    .accountExists(mPortalAuthBackendDelegate.mLifecycle, validAccountUid)
                    .whenComplete(new PassportUidProvider$$ExternalSyntheticLambda0(accountExistsCallback, 5));
            return;
        }

        // Reached only when no uid was given, so setUid receives null and the login UI is forced
        // with just the hint.
        final PortalLoginFlowController.LoginParams params =
                new PortalLoginFlowController.LoginParams("browser_android_login_turboapp_auth_request");
        params.setLoginCallback(signinHelper);
        params.setUid(validAccountUid);
        params.setAlwaysShowUi(true);
        params.setLoginHint(hint);
        loginControllerImpl.startLogin(params);
    }

    @Override
    public final void logout(final PortalAuthBackend$Logout_Response callback) {
        // In incognito the caller is answered at once with no sign-out; the cast requires the
        // response to be that responder type.
        if (isIncognito()) {
            ((AuthBackend_Internal$AuthBackendIdentifyResponseParamsProxyToResponder) callback).call();
            return;
        }

        // Every answer below goes through this wrapper, which ties it to the delegate's cancel
        // handle.
        final UserFeedbackPopup$1 taskRunner = new UserFeedbackPopup$1(
                22,
                mPortalAuthBackendDelegate.mCancelHandle,
                (AuthBackend_Internal$AuthBackendIdentifyResponseParamsProxyToResponder) callback
        );
        final PortalAccountFacadeImpl portalAccountProvider = mPortalAuthBackendDelegate.mPortalAccountProvider;
        final PortalAuthenticationControllerInternal authenticationController = mPortalAuthBackendDelegate.mAuthenticationController;

        final MusicLogger loginCallback = new MusicLogger(taskRunner);

        final PortalAccountInfo accountInfo = portalAccountProvider.getAccountInfo();
        // With no signed-in account there is nothing to sign out, so the caller is answered
        // straight away.
        if (accountInfo == null) {
            taskRunner.call();
        } else {
            // The sign-out result travels back through authClearCallback, then this observer on
            // the account provider, then MusicLogger, and finally taskRunner to the caller.
            final DownloadStorage accountProviderObserver =
                    new DownloadStorage(portalAccountProvider, loginCallback);

            final AccountUid accountUid = accountInfo.getAccountUid();
            final RTMLibRTReporter$$ExternalSyntheticLambda2 authClearCallback =
                    new RTMLibRTReporter$$ExternalSyntheticLambda2(
                        accountProviderObserver,
                        23
                    );

            final String passportTld = authenticationController.passportTldOrDefault(null);
            final String environmentSubdomain =
                    authenticationController.mPortalUrlsProvider.passportEnvironmentProvider.getEnvironmentSubdomain();
            // The sign-out is queued as a MANUAL background request for the current account, using
            // the controller's default Passport TLD and environment subdomain.
            authenticationController.addRequest(new PortalAuthenticationControllerInternal$BgSignOutRequest(
                    authenticationController,
                    AuthenticationType.MANUAL,
                    accountUid,
                    passportTld,
                    environmentSubdomain,
                    authClearCallback,
                    false
            ));
        }
    }

    /**
     * Checks run in a fixed order, each ending the request with its own code: page not shown 3,
     * incognito 4, validation asked with no phone 11, no signed-in account 5, result slot busy 0.
     */
    @Override
    public final void bindPhone(
            final String phone,
            final boolean validate,
            final AuthBackend_Internal$AuthBackendIdentifyResponseParamsProxyToResponder callback
    ) {
        // The bridge is resolved before any check, so it is created even for requests that are
        // refused.
        final PassportBindPhoneBridge passportBindPhoneBridge = (PassportBindPhoneBridge)
                mPortalAuthBackendDelegate.mPassportBindPhoneBridge.get();

        final PortalAccountFacadeImpl portalAccountProvider = mPortalAuthBackendDelegate.mPortalAccountProvider;

        if (!WebContentsUtils.isShown(mWebContents)) {
            notifyError(
                    3,
                    callback
            );
            return;
        }

        if (mWebContents.isIncognito()) {
            notifyError(
                    4,
                    callback
            );
            return;
        }

        // An empty phone is allowed when validate is false.
        if (validate && TextUtils.isEmpty(phone)) {
            notifyError(
                    11,
                    callback
            );
            return;
        }

        final PortalAccountInfo accountInfo = portalAccountProvider.getAccountInfo();
        if (accountInfo == null) {
            notifyError(
                    5,
                    callback
            );
            return;
        }

        AccountUid accountUid = accountInfo.getAccountUid();
        final SafeAudioTrackWrapper onBindResultCallback = new SafeAudioTrackWrapper(
                callback,
                1
        );

        final SingleCallbackHolder callbackHolder = passportBindPhoneBridge.mResultCallbackHolder;
        // Launching only after the callback is stored means a result can never arrive with no
        // callback to take it.
        final boolean callbackSet = callbackHolder.setCallback(onBindResultCallback);
        if (!callbackSet) {
            notifyError(0,
                    callback);
        } else {
            // The registry gives a launcher for the bridge's own registrar; the launch carries the
            // current account uid, the phone and the validate flag.
            passportBindPhoneBridge.mLaunchersProvider.get(
                    passportBindPhoneBridge.mLazyPassportResultRegistrar
            ).launch(new BindPhoneProperties(accountUid, phone, validate));
        }
    }

    /**
     * Nothing is registered per connection in this class, so there is nothing to release.
     */
    @Override
    public final void close() {
    }

    @Override
    public final void onConnectionError(final MojoException e) {
    }

    /**
     * Answers a bind-phone request as failed with the given error code.
     */
    public static void notifyError(final int code,
            final AuthBackend_Internal$AuthBackendIdentifyResponseParamsProxyToResponder responder) {
        final PortalAuthError error = new PortalAuthError(0);
        error.errorCode = code;
        // The result is false together with the error, the shape bindPhone expects when a request
        // cannot start.
        responder.call(false, error);
    }

    public final boolean isIncognito() {
        // A destroyed WebContents counts as not incognito, so callers go on with the normal path
        // instead of the incognito answer.
        if (mWebContents.isDestroyed()) {
            return false;
        }
        return mWebContents.isIncognito();
    }
}
