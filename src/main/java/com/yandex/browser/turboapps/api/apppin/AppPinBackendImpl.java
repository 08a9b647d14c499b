/*
 * Handles a page's request to pin the current app to the navigation panel. addToNavPanel runs a
 * fixed chain of checks and answers the first failure through respondError with an
 * AddToNavPanelError code. When every check passes, it builds two cancelable callbacks and starts
 * a native call with the profile and a scope string. mDialogCallback is the shared in-flight
 * marker. close and onConnectionError cancel it and dismiss mDialog, which lets a later request
 * start again.
 */
package com.yandex.browser.turboapps.api.apppin;

import J.N;

import androidx.annotation.NonNull;

import com.yandex.browser.notifications.NotificationsController;
import com.yandex.browser.popup.PopupWindow;
import com.yandex.browser.tabs.BaseTabController;
import com.yandex.browser.tabs.TabThumbnailController$$ExternalSyntheticLambda0;
import com.yandex.browser.tabs.navigation.activetab.impl.ActiveTabHolder;
import com.yandex.browser.turboapps.NativeTurboAppHelper;
import com.yandex.browser.turboapps.NativeTurboAppHelper$$ExternalSyntheticLambda0;
import com.yandex.browser.turboapps.api.mojom.AddToNavPanelError;
import com.yandex.browser.turboapps.api.mojom.AppPinBackend;
import com.yandex.browser.turboapps.api.mojom.AuthBackend_Internal$AuthBackendIdentifyResponseParamsProxyToResponder;
import com.yandex.browser.utils.CancelableCallback;

import org.chromium.chrome.browser.profiles.Profile;
import org.chromium.components.webauthn.Fido2CredentialRequest$$ExternalSyntheticLambda2;
import org.chromium.content_public.browser.WebContents;
import org.chromium.mojo.system.MojoException;

public final class AppPinBackendImpl implements AppPinBackend {

    /**
     * Popup for the pin flow; close and onConnectionError dismiss it with false and clear it.
     */
    public PopupWindow mDialog;
    /**
     * While non-null, addToNavPanel refuses any new request with code 2. The teardown methods
     * cancel it before dropping the reference.
     */
    public CancelableCallback mDialogCallback;
    @NonNull
    public final ActiveTabHolder mActiveTab;
    @NonNull
    public final WebContents mWebContents;


    public AppPinBackendImpl(
            @NonNull AppPinDialogFactory dialogFactory,
            @NonNull ActiveTabHolder activeTab,
            @NonNull NotificationsController notificationsController,
            @NonNull WebContents webContents
    ) {
        mActiveTab = activeTab;
        mWebContents = webContents;
    }

    /**
     * Wraps the code in a fresh AddToNavPanelError and sends it through the responder; every early
     * exit of addToNavPanel goes through here.
     */
    public static void respondError(int errorCode,
            AuthBackend_Internal$AuthBackendIdentifyResponseParamsProxyToResponder callback) {
        AddToNavPanelError error = new AddToNavPanelError(0);
        error.errorCode = errorCode;
        callback.call(error);
    }

    @Override
    public final void addToNavPanel(AuthBackend_Internal$AuthBackendIdentifyResponseParamsProxyToResponder callback) {
        // The checks run in this order, so the first failure decides the code. For example, a
        // second call made while a request is pending gets 2 even if its tab is also hidden.
        if (mDialogCallback != null) {
            respondError(2, callback);
            return;
        }

        final BaseTabController activeTab = mActiveTab.getNotIncognitoValue();
        // The caller must be the page shown in the active non-incognito tab. A request from a
        // background tab, whose contents differ from mWebContents, gets 4.
        if (activeTab == null || activeTab.getWebContents() != mWebContents || !mWebContents.isShown()) {
            respondError(4, callback);
            return;
        }

        // Code 5 is returned when the active tab passed the identity checks but does not report
        // itself as a turbo app.
        if (!activeTab.isTurboApp()) {
            respondError(5, callback);
            return;
        }

        // The contents are also checked for incognito on their own, giving 6.
        if (mWebContents.isIncognito()) {
            respondError(6, callback);
            return;
        }

        // Profile that owns the web contents.
        final Profile profile = (Profile) N.MvvJTucy(mWebContents);

        // Without a profile the native calls below have nothing to work with, so the request ends
        // with 9.
        if (profile == null) {
            respondError(9, callback);
            return;
        }

        // Inside the app scope, the scope string comes from native code. Outside it, the last
        // committed URL's spec is used, so a scope string is always passed on.
        boolean inScope = NativeTurboAppHelper.isInTurboAppScope(mWebContents);
        final String scope = inScope
                ? (String) N.My0ATFAY(mWebContents)
                : mWebContents.getLastCommittedUrl().getSpec();

        // Bundles the active tab, profile and responder into a cancelable callback, which is then
        // handed to the dialog callback below.
        final CancelableCallback tappConnectionCb = new CancelableCallback(
                new TabThumbnailController$$ExternalSyntheticLambda0(this, activeTab, profile, callback), null);

        // Assigned before the native call starts, so a second addToNavPanel arriving in the
        // meantime hits the code-2 check.
        mDialogCallback = new CancelableCallback(new Fido2CredentialRequest$$ExternalSyntheticLambda2(
                this, callback, tappConnectionCb, profile, scope, 5), null);

        // The native reply reaches mDialogCallback through this wrapper. Cancelling that same
        // object in close or onConnectionError is how the teardown methods reach it.
        N.MVmz$yUW(profile, scope, new NativeTurboAppHelper$$ExternalSyntheticLambda0(mDialogCallback));
    }

    @Override
    public final void close() {
        // Cancel first, then null the field, so that a new addToNavPanel is not blocked by the
        // code-2 check.
        if (mDialogCallback != null) {
            mDialogCallback.cancel();
            mDialogCallback = null;
        }

        if (mDialog != null) {
            mDialog.dismiss(false);
            mDialog = null;
        }
    }

    /**
     * Same teardown as close, run when the pipe fails.
     */
    @Override
    public final void onConnectionError(MojoException e) {
        if (mDialogCallback != null) {
            mDialogCallback.cancel();
            mDialogCallback = null;
        }

        if (mDialog != null) {
            mDialog.dismiss(false);
            mDialog = null;
        }
    }

}
