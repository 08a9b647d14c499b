/*
 * Serves the auth interface for one WebContents by checking each request and passing it to one of
 * four controllers. identify and authorize first require that this WebContents is the active one
 * and that neither the identify nor the authorize holder has a pending callback. They then check
 * the client id and callback URL, claim the controller's single callback slot, record this
 * WebContents and start sign-in through PortalAuthSigninHelper.requestAuth. getCurrentUserId and
 * updateUserInfo skip the foreground check. close, which also runs on a connection error, clears
 * the controller state tied to this WebContents.
 */
package com.yandex.browser.turboapps.api.auth;

import J.N;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yandex.browser.portal.auth.api.PortalAccountInfo;
import com.yandex.browser.root.ActivitiesInit;
import com.yandex.browser.sync.signin.portal.PortalAuthSigninHelper;
import com.yandex.browser.tabs.ActiveWebContents;
import com.yandex.browser.turboapps.NativeTurboAppHelper;
import com.yandex.browser.turboapps.api.auth.actions.AuthorizeController;
import com.yandex.browser.turboapps.api.auth.actions.GetCurrentUserIdController;
import com.yandex.browser.turboapps.api.auth.actions.IdentifyController;
import com.yandex.browser.turboapps.api.auth.actions.UpdateUserInfoController;
import com.yandex.browser.turboapps.api.auth.actions.UpdateUserInfoController$$ExternalSyntheticLambda0;
import com.yandex.browser.turboapps.api.mojom.AuthBackend;
import com.yandex.browser.turboapps.api.mojom.AuthBackend_Internal$AuthBackendIdentifyResponseParamsProxyToResponder;
import com.yandex.browser.turboapps.api.mojom.AuthError;
import com.yandex.browser.turboapps.api.mojom.AuthResult;
import com.yandex.browser.utils.AlertDialogBuilder;
import com.yandex.browser.utils.AssociatedCallbackHolder$CallbackBundle;
import com.yandex.camera.CameraApi;
import com.yandex.iot.qr.ui.QrActivityModule;

import com.yandex.browser.utils.AssociatedCallbackHolder;

import java.util.Arrays;
import java.util.List;

import org.chromium.content_public.browser.WebContents;
import org.chromium.mojo.system.MojoException;

public final class AuthBackendImpl implements AuthBackend {

    public final AuthorizeController mAuthorizeController;
    public final GetCurrentUserIdController mGetCurrentUserIdController;
    public final IdentifyController mIdentifyController;
    public final UpdateUserInfoController mUpdateUserInfoController;
    public final ActiveWebContents mActiveWebContents;
    public final WebContents mCurrentWebContents;
    public final boolean mIsEnabledOutsideScope;

    public AuthBackendImpl(
            @NonNull AuthorizeController authorizeController,
            @NonNull GetCurrentUserIdController getCurrentUserIdController,
            @NonNull IdentifyController identifyController,
            @NonNull UpdateUserInfoController updateUserInfoController,
            @NonNull ActiveWebContents activeWebContents,
            @NonNull WebContents currentWebContents,
            boolean isEnabledOutsideScope
    ) {
        mActiveWebContents = activeWebContents;
        mAuthorizeController = authorizeController;
        mGetCurrentUserIdController = getCurrentUserIdController;
        mIdentifyController = identifyController;
        mUpdateUserInfoController = updateUserInfoController;
        mCurrentWebContents = currentWebContents;
        mIsEnabledOutsideScope = isEnabledOutsideScope;
    }

    @Override
    public final void onConnectionError(MojoException e) {
        close();
    }

    @Override
    public final void close() {
        // The controllers are shared beyond this binding, so the authorize slot is cleared only
        // when this WebContents owns it; otherwise closing one binding would drop a request that
        // another WebContents started.
        if (mAuthorizeController.mWebContents == mCurrentWebContents) {
            mAuthorizeController.mWebContents = null;
            mAuthorizeController.mMainCallbackHolder.setCallback(null);
        }
        // reset drops the callback bundles registered under this WebContents, including those
        // added by updateUserInfo.
        mGetCurrentUserIdController.mAssociatedCallbackHolder.reset(mCurrentWebContents);
        mUpdateUserInfoController.mAssociatedCallbackHolder.reset(mCurrentWebContents);
    }

    @Override
    public final void identify(String clientId,
            AuthBackend_Internal$AuthBackendIdentifyResponseParamsProxyToResponder callback) {
        // The URL is computed before any check; an empty result means no usable callback URL,
        // which checkArguments then reports.
        String callbackUrl = getCallbackUrl(mIsEnabledOutsideScope);

        // The foreground check runs first, so a background or busy binding gets that error even
        // when the arguments are also invalid.
        AuthError error = checkForegroundApplicationState();

        if (error == null) {
            error = checkArguments(clientId, callbackUrl, mIsEnabledOutsideScope);
        }

        if (error != null) {
            callback.call(error, (String) null);
            return;
        }

        final AuthBackendImpl$UserInfoCallback resultCallback = new AuthBackendImpl$UserInfoCallback(callback);

        // setCallback returns false when the slot is already taken, which can happen despite the
        // earlier check; the request then fails with the same code 9 as the busy check.
        if (!mIdentifyController.mMainCallbackHolder.setCallback(resultCallback)) {
            resultCallback.onError(AuthErrorHelper.createError(9));
            return;
        }

        // This is set only after the slot is claimed, so a rejected request never changes which
        // WebContents the controller serves.
        mIdentifyController.mWebContents = mCurrentWebContents;

        PortalAuthSigninHelper.requestAuth(mIdentifyController.mPortalAccountProvider,
                mIdentifyController.mPortalLoginController,
                new QrActivityModule(mIdentifyController, clientId, callbackUrl, false), true);
    }

    @Override
    public final void authorize(String clientId, String[] scopes,
            AuthBackend_Internal$AuthBackendIdentifyResponseParamsProxyToResponder callback) {
        String callbackUrl = getCallbackUrl(mIsEnabledOutsideScope);

        AuthError error = checkForegroundApplicationState();

        if (error == null) {
            error = checkArguments(clientId, callbackUrl, mIsEnabledOutsideScope);

            if (error == null) {
                // Scopes are checked only after client id and URL pass, so those errors take
                // precedence; null and an empty array both give code 2.
                if (scopes == null || scopes.length == 0) {
                    error = AuthErrorHelper.createError(2);
                }
            }
        }

        if (error != null) {
            callback.call(error, (AuthResult) null);
            return;
        }

        // Arrays.asList yields a fixed-size list backed by the scopes array rather than a separate
        // list.
        final List<String> scopeList = Arrays.asList(scopes);
        final ActivitiesInit resultCallback = new ActivitiesInit(callback);

        if (!mAuthorizeController.mMainCallbackHolder.setCallback(resultCallback)) {
            resultCallback.onError(AuthErrorHelper.createError(9));
            return;
        }

        mAuthorizeController.mWebContents = mCurrentWebContents;

        PortalAuthSigninHelper.requestAuth(mAuthorizeController.mPortalAccountProvider,
                mAuthorizeController.mPortalLoginController,
                new CameraApi(mAuthorizeController, clientId, callbackUrl, scopeList), true);
    }

    @Override
    public final void getCurrentUserId(String clientId,
            AuthBackend_Internal$AuthBackendIdentifyResponseParamsProxyToResponder callback) {
        // Passing false means that outside a turbo-app scope the URL is empty, so the call fails
        // with code 3 whatever the feature flag says.
        String callbackUrl = getCallbackUrl(false);

        AuthError error = checkArguments(clientId, callbackUrl, false);

        if (error != null) {
            callback.call(error, (String) null);
            return;
        }

        final AlertDialogBuilder resultCallback = new AlertDialogBuilder(callback);

        final PortalAccountInfo account;
        account = mGetCurrentUserIdController.mPortalAccountProvider.getAccountInfo();
        // With no signed-in account the result is a success carrying null, not an error.
        if (account == null) {
            resultCallback.onSuccess(null);
        } else {
            mGetCurrentUserIdController.getCurrentUserId(
                    mCurrentWebContents, account.getAccountUid(), clientId, callbackUrl, resultCallback);
        }
    }

    @Override
    public final void updateUserInfo(String clientId,
            AuthBackend_Internal$AuthBackendIdentifyResponseParamsProxyToResponder callback) {
        // No foreground or argument check is done here, so an empty client id goes straight to the
        // passport call.
        final AuthBackendImpl$UserInfoCallback resultCallback = new AuthBackendImpl$UserInfoCallback(callback);

        AssociatedCallbackHolder callbackHolder = mUpdateUserInfoController.mAssociatedCallbackHolder;
        List<AssociatedCallbackHolder$CallbackBundle> callbacks;
        callbacks = callbackHolder.forKey(mCurrentWebContents);
        AssociatedCallbackHolder$CallbackBundle callbackBundle;
        // The bundle is keyed by this WebContents and added to that key's list, so close can find
        // it through reset.
        callbackBundle = new AssociatedCallbackHolder$CallbackBundle(callbackHolder, mCurrentWebContents);
        callbacks.add(callbackBundle);

        // Both handlers given to then are wrapped by the same bundle and differ only in the index
        // argument, 0 or 1.
        mUpdateUserInfoController.mPassportApiFacade.getTurboAppUserInfo(clientId).then(
                callbackBundle.wrap(new UpdateUserInfoController$$ExternalSyntheticLambda0(resultCallback, 0)),
                callbackBundle.wrap(new UpdateUserInfoController$$ExternalSyntheticLambda0(resultCallback, 1)));
    }

    /**
     * Inside a turbo-app scope a slash is appended when missing, so a scope URL ending in "/app"
     * becomes "/app/". Outside a scope the last committed URL is used unchanged when out-of-scope
     * use is enabled, and the empty string otherwise.
     */
    public final String getCallbackUrl(boolean isEnabledOutsideScope) {
        WebContents webContents = mCurrentWebContents;
        String callbackUrl;

        if (NativeTurboAppHelper.isInTurboAppScope(webContents)) {
            // Turbo app scope URL.
            callbackUrl = (String) N.My0ATFAY(webContents);
            if (!callbackUrl.endsWith("/")) {
                callbackUrl = callbackUrl.concat("/");
            }
        } else {
            if (isEnabledOutsideScope) {
                callbackUrl = webContents.getLastCommittedUrl().getSpec();
            } else {
                callbackUrl = "";
            }
        }

        return callbackUrl;
    }

    @Nullable
    public final AuthError checkForegroundApplicationState() {
        // A binding whose WebContents is not the active one gets code 10.
        if (mActiveWebContents.getActiveWebContents() != mCurrentWebContents) {
            return AuthErrorHelper.createError(10);
        }

        // Only the authorize and identify slots are checked, so one pending interactive request of
        // either kind blocks both; getCurrentUserId and updateUserInfo are not counted.
        if (mAuthorizeController.mMainCallbackHolder.callback != null
                || mIdentifyController.mMainCallbackHolder.callback != null) {
            return AuthErrorHelper.createError(9);
        }

        return null;
    }

    /**
     * Returns the first failure or null. An empty or null client id gives 1 before the URL is
     * looked at, so ("", "") yields 1. An empty URL gives 13 when out-of-scope use is enabled and
     * 3 otherwise.
     */
    public static AuthError checkArguments(String clientId,
                                           String callbackUrl,
                                           boolean isEnabledOutsideScope) {
        AuthError authError = null;
        if (TextUtils.isEmpty(clientId)) {
            authError = AuthErrorHelper.createError(1);
        }

        if (authError != null) {
            return authError;
        }

        if (TextUtils.isEmpty(callbackUrl)) {
            return AuthErrorHelper.createError(isEnabledOutsideScope ? 13 : 3);
        }

        return null;
    }

}
