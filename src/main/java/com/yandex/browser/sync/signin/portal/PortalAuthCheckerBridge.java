package com.yandex.browser.sync.signin.portal;

import J.N;

import com.yandex.browser.portal.auth.api.PortalAccountsResponseError;
import com.yandex.browser.sync.SyncManagerImpl$1;

import org.chromium.base.Callback;
import org.chromium.chrome.browser.profiles.ProfileManager;

/**
 * Wrapper around a native portal auth checker. An instance of this class delegates the check to its native
 * counterpart, which reports the result back through {@link #onResult} or {@link #onError}. The delegate is
 * destroyed once a result or an error is reported.
 */
public final class PortalAuthCheckerBridge {

    public final SyncManagerImpl$1 mDelegate;
    public final long mNativePortalAuthCheckerBridge;

    public PortalAuthCheckerBridge(SyncManagerImpl$1 delegate, String tldName,
                                   String environment) {
        mDelegate = delegate;
        // The native peer is created at once for the last used regular profile, so the check runs
        // against that profile.
        mNativePortalAuthCheckerBridge = N.MSmX7my0(this,
                tldName,
                environment,
                ProfileManager.getLastUsedRegularProfile());
    }

    @SuppressWarnings("unused")
    public void onResult(boolean isAuthenticated) {
        // The callback is read before destroy() so it survives teardown; with a null callback the
        // result is dropped but the delegate is still destroyed.
        Callback<Boolean> callback = (Callback<Boolean>) mDelegate.val$callback;
        mDelegate.destroy();
        if (callback != null) {
            callback.onResult(isAuthenticated);
        }
    }

    @SuppressWarnings("unused")
    public void onError(
            int type,
            String code,
            String message) {
        // The error path reads a different delegate field than the result path; type, code and
        // message are passed on unchanged.
        Callback<PortalAccountsResponseError> callback = (Callback<PortalAccountsResponseError>) mDelegate.this$0;
        mDelegate.destroy();
        if (callback != null) {
            PortalAccountsResponseError responseError = new PortalAccountsResponseError(type, code, message);
            callback.onResult(responseError);
        }
    }

}
