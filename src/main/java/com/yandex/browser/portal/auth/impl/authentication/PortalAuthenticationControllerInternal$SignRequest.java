/*
 * Base class for the four sign request kinds, told apart by mType 1 to 4. Subclasses decide
 * admission through shouldBeRunFor and shouldCancelRunning and begin work in start, keeping their
 * active authenticator in mPortalAuthenticator. The controller uses equals to drop duplicates.
 * Completion goes through onAuthFinished, which reports failures, forwards sign-in and sign-out
 * header values to the portal sign-in service and maps the response to a result code. onFinished
 * then notifies the callback, clears the controller's running request, updates observers and runs
 * the next queued request.
 */
package com.yandex.browser.portal.auth.impl.authentication;

import J.N;

import android.text.TextUtils;

import androidx.camera.camera2.internal.ZoomStateImpl$$ExternalSyntheticOutline0;
import androidx.camera.core.processing.SurfaceProcessorNode$$ExternalSyntheticLambda1;

import com.yandex.auth.browser.api.account.AccountUid;
import com.yandex.browser.base.utils.UrlUtils;
import com.yandex.browser.morda.tab_stub.divkit.DivTabStubReporter;
import com.yandex.browser.popup.PopupWindow$PopupCallback;
import com.yandex.browser.portal.auth.api.PortalAccountInfo;
import com.yandex.browser.portal.auth.api.authentication.AuthenticationType;
import com.yandex.browser.portal.auth.api.authentication.PortalWebSignInController;
import com.yandex.browser.portal.auth.api.authentication.PortalWebSignInController.SignRequestCallback$Data;
import com.yandex.browser.report.realtime.RedirLogReporter;
import com.yandex.browser.sync.signin.portal.BrowserPortalSigninService;
import com.yandex.browser.sync.signin.portal.PortalAutoSigninController$PortalAuthObserver;
import com.yandex.browser.tabs.ChromiumTab$SignRequestRunnable;
import com.yandex.pay.base.api.YPay;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.chromium.chrome.browser.yandex.signin.PortalSigninService;

public abstract class PortalAuthenticationControllerInternal$SignRequest {
    /**
     * Null until start assigns one. onCancelled uses it to tell a started request from one that
     * was only queued, and addRequest and onFinished destroy it and set it back to null.
     */
    public PortalAuthenticator mPortalAuthenticator;
    public final PortalAuthenticationControllerInternal this$0;
    /**
     * 1 is BG_SIGN_IN, 2 BG_SIGN_OUT, 3 FG_SIGN_IN and 4 FG_SIGN_OUT, matching toString.
     */
    public final int mType;
    public final AccountUid mUid;
    public final AuthenticationType mAuthType;
    public final String mPassportTld;
    public final String mPassportEnv;
    /**
     * May be null, as for foreground sign-out; then no result is posted.
     */
    public final PortalWebSignInController.SignRequestCallback mCallback;

    public PortalAuthenticationControllerInternal$SignRequest(PortalAuthenticationControllerInternal portalAuthenticationControllerInternal, int mType, AuthenticationType mAuthType, AccountUid mUid, String mPassportTld, String mPassportEnv, PortalWebSignInController.SignRequestCallback mCallback) {
        this.this$0 = portalAuthenticationControllerInternal;
        this.mType = mType;
        this.mUid = mUid;
        this.mAuthType = mAuthType;
        this.mPassportTld = mPassportTld;
        this.mPassportEnv = mPassportEnv;
        this.mCallback = mCallback;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        PortalAuthenticationControllerInternal$SignRequest signRequest = (PortalAuthenticationControllerInternal$SignRequest) obj;
        // Compares class, type, auth type, uid, TLD and environment, and ignores the callback and
        // subclass fields. Example: two foreground sign-ins for the same uid and TLD but different
        // tabs are equal, so addRequest cancels the second. A null uid, TLD or environment on this
        // side throws NullPointerException.
        return this.mType == signRequest.mType && this.mAuthType == signRequest.mAuthType && this.mUid.equals(signRequest.mUid) && this.mPassportTld.equals(signRequest.mPassportTld) && this.mPassportEnv.equals(signRequest.mPassportEnv);
    }

    public abstract Map getLogParams();

    @Override
    public final int hashCode() {
        // Hashes the same five fields that equals compares, so equal requests hash alike.
        return Objects.hash(ZoomStateImpl$$ExternalSyntheticOutline0.boxedOrdinalOrNull(this.mType), this.mUid, this.mAuthType, this.mPassportTld, this.mPassportEnv);
    }

    /**
     * Every response subtype ends in onFinished; only Failure and Successful have side effects
     * before that.
     */
    public final void onAuthFinished(AuthResponse authResponse) {
        toString();
        Objects.toString(authResponse);
        PortalAuthenticationControllerInternal portalAuthenticationControllerInternal = this.this$0;
        if (authResponse instanceof AuthResponse.Failure) {
            AuthResponse.Failure authResponse$Failure = (AuthResponse.Failure) authResponse;
            DivTabStubReporter redirLogReporter = portalAuthenticationControllerInternal.mRedirLogReporter;
            String description = authResponse$Failure.description;
            Map logParams = getLogParams();
            // The failure description and this request's log params go to the portal_auth error
            // report.
            RedirLogReporter.logServiceError("portal_auth", "portal_auth_request_failure", description, null, new SurfaceProcessorNode$$ExternalSyntheticLambda1(1, logParams));
        } else if (authResponse instanceof AuthResponse.Successful) {
            List allResponseHeaders = ((AuthResponse.Successful) authResponse).allResponseHeaders;
            if (allResponseHeaders != null) {
                // Each element of allResponseHeaders is a map. The loop keeps the first non-null
                // value found under the name from N.MA0AeScr, or null if no map has it.
                String signInHeaderName = (String) N.MA0AeScr();
                Iterator iterator = allResponseHeaders.iterator();
                String signInValue = null;
                while (iterator.hasNext()) {
                    signInValue = (String) ((Map) iterator.next()).get(signInHeaderName);
                    if (signInValue != null) {
                        break;
                    }
                }
                // TextUtils.isEmpty treats null as absent, so a notification needs a value that
                // was found. The sign-in value is checked for every request type, with isAuto true
                // only for AUTO requests.
                if (!TextUtils.isEmpty(signInValue)) {
                    BrowserPortalSigninService portalAuthService = portalAuthenticationControllerInternal.mPortalAuthService;
                    boolean isAuto = this.mAuthType == AuthenticationType.AUTO;
                    // The passport host is built from the environment subdomain and this request's
                    // TLD.
                    String yandexPassportHostForTld = UrlUtils.getYandexPassportHostForTld(portalAuthService.mPortalUrlsProvider.passportEnvironmentProvider.getEnvironmentSubdomain(), this.mPassportTld);
                    PortalSigninService.notifyPortalSignInCompleted(signInValue, yandexPassportHostForTld, isAuto);
                }
                // Sign-out header values are forwarded only for MANUAL requests.
                if (this.mAuthType == AuthenticationType.MANUAL) {
                    String signOutHeaderName = (String) N.M9zYeChV();
                    Iterator iterator1 = allResponseHeaders.iterator();
                    String signOutValue = null;
                    while (iterator1.hasNext()) {
                        signOutValue = (String) ((Map) iterator1.next()).get(signOutHeaderName);
                        if (signOutValue != null) {
                            break;
                        }
                    }
                    if (!TextUtils.isEmpty(signOutValue)) {
                        BrowserPortalSigninService portalAuthService = portalAuthenticationControllerInternal.mPortalAuthService;
                        String yandexPassportHostForTld = UrlUtils.getYandexPassportHostForTld(portalAuthService.mPortalUrlsProvider.passportEnvironmentProvider.getEnvironmentSubdomain(), this.mPassportTld);
                        // The value is split on commas; for example "a,b" becomes ["a", "b"].
                        PortalSigninService.notifyPortalSignOutCompleted(yandexPassportHostForTld, signOutValue.split(","));
                    }
                }
            }
        }
        PortalWebSignInController.SignRequestCallback$Data data;
        // Result codes are 1 for success, 0 for failure and 2 for cancellation, which only
        // onCancelled sends. AlreadyAuthenticated and any other response also map to 0, the first
        // with a fixed message.
        if (authResponse instanceof AuthResponse.Successful) {
            data = new PortalWebSignInController.SignRequestCallback$Data(1, null);
        } else if (authResponse instanceof AuthResponse.Failure) {
            data = new PortalWebSignInController.SignRequestCallback$Data(0, ((AuthResponse.Failure) authResponse).description);
        } else if (authResponse instanceof AuthResponse.AlreadyAuthenticated) {
            data = new PortalWebSignInController.SignRequestCallback$Data(0, "Already logged in");
        } else {
            data = new PortalWebSignInController.SignRequestCallback$Data(0, null);
        }
        onFinished(data);
    }

    /**
     * A started request, one with an authenticator, finishes with result 2, which also frees the
     * controller. A request that never started, or whose authenticator addRequest already
     * destroyed, only posts to its callback and leaves the queue as it is.
     */
    public final void onCancelled() {
        toString();
        if (this.mPortalAuthenticator != null) {
            onFinished(new PortalWebSignInController.SignRequestCallback$Data(2, null));
            return;
        }
        if (this.mCallback != null) {
            YPay.postOnUiThread(new PopupWindow$PopupCallback(this, 9), 8);
        }
    }

    public final void onFinished(PortalWebSignInController.SignRequestCallback$Data data) {
        int result = data.result;
        if (this.mCallback != null) {
            // The callback is posted to the UI thread; the queue updates below do not wait for it.
            YPay.postOnUiThread(new ChromiumTab$SignRequestRunnable(4, this, data), 8);
        }
        boolean cancelled = result == 2;
        PortalAuthenticationControllerInternal portalAuthenticationControllerInternal = this.this$0;
        // Acts on whatever request the controller has running, not necessarily this one. For a
        // cancellation, its authenticator is not destroyed here.
        PortalAuthenticationControllerInternal$SignRequest runningSignRequest = portalAuthenticationControllerInternal.mRunningSignRequest;
        if (runningSignRequest != null) {
            if (!cancelled) {
                PortalAuthenticator portalAuthenticator = runningSignRequest.mPortalAuthenticator;
                if (portalAuthenticator != null) {
                    portalAuthenticator.destroy();
                    runningSignRequest.mPortalAuthenticator = null;
                }
            }
            // The running request stays in mRequests while it runs, so it is removed here.
            portalAuthenticationControllerInternal.mRequests.remove(portalAuthenticationControllerInternal.mRunningSignRequest);
            portalAuthenticationControllerInternal.mRunningSignRequest = null;
        }
        Iterator<PortalAutoSigninController$PortalAuthObserver> iterator = portalAuthenticationControllerInternal.mAuthObservers.iterator();
        while (iterator.hasNext()) {
            PortalAutoSigninController$PortalAuthObserver portalAuthObserver = iterator.next();
            // Only successful results update observers: sign-in types 1 and 3 store true for the
            // TLD, and sign-out types 2 and 4 store false. Example: a successful foreground
            // sign-out on "com" stores "com" mapped to false in each observer's mPortalSignedTlds.
            if (result == 1) {
                HashMap mPortalSignedTlds = portalAuthObserver.mPortalSignedTlds;
                Boolean signedIn = this.mType == 1 || this.mType == 3;
                mPortalSignedTlds.put(this.mPassportTld, signedIn);
            }
        }
        // Starts the next queued request that still applies, if there is one.
        portalAuthenticationControllerInternal.runPendingRequest();
    }

    public abstract boolean shouldBeRunFor(PortalAccountInfo portalAccountInfo);

    public abstract boolean shouldCancelRunning(PortalAuthenticationControllerInternal$SignRequest signRequest);

    public abstract void start();

    @Override
    public final String toString() {
        String str;
        int i = this.mType;
        if (i == 1) {
            str = "BG_SIGN_IN";
        } else if (i == 2) {
            str = "BG_SIGN_OUT";
        } else if (i == 3) {
            str = "FG_SIGN_IN";
        } else if (i != 4) {
            // Any code outside 1 to 4 prints as "null".
            str = "null";
        } else {
            str = "FG_SIGN_OUT";
        }
        return new StringBuilder("SignRequest{type=").append(str).append(", uid=").append(this.mUid).append(", authType=").append(this.mAuthType)
                .append(", passportTld=").append(this.mPassportTld).append(", passportEnv=").append(this.mPassportEnv).append("}").toString();
    }
}
