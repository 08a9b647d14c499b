/*
 * Bridges a callback-style account-info fetch into a suspended coroutine. Kind 0 wraps the result
 * as a Response.Success holding a PortalAccountInfo, and any other kind wraps it as a
 * Response.Error holding a PortalAccountsResponseError. Both paths destroy the dialog before
 * resuming the continuation.
 */
package com.yandex.browser.portal.auth.impl;

import com.yandex.browser.assertionui.AssertionDialog;
import com.yandex.browser.portal.auth.api.PortalAccountInfo;
import com.yandex.browser.portal.auth.api.PortalAccountInfoFetcherWrapper;
import com.yandex.browser.portal.auth.api.PortalAccountsResponseError;

import kotlinx.coroutines.CancellableContinuation;

import org.chromium.base.Callback;

public final class PortalAccountInfoCallback implements Callback {

    private final AssertionDialog dialog;
    private final CancellableContinuation continuation;
    private final int kind;

    /**
     * The kind decides whether onResult treats its argument as account info or as an error. Pass 0
     * for the success callback and any other value for the error callback.
     */
    public PortalAccountInfoCallback(AssertionDialog bridge, CancellableContinuation cancellableContinuationImpl, int i) {
        this.kind = i;
        this.dialog = bridge;
        this.continuation = cancellableContinuationImpl;
    }

    public final void onResult(Object result) {
        switch (this.kind) {
            case 0:
                // The dialog is destroyed before the continuation resumes, so it is gone by the
                // time the suspended code continues.
                dialog.destroy();
                PortalAccountInfo accountInfo = (PortalAccountInfo) result;
                PortalAccountInfoFetcherWrapper.Response.Success<PortalAccountInfo> response = new PortalAccountInfoFetcherWrapper.Response.Success<>(accountInfo);
                continuation.resumeWith(response);
                return;
            // Any kind other than 0 takes this branch and must be given a
            // PortalAccountsResponseError.
            default:
                dialog.destroy();
                PortalAccountsResponseError e = (PortalAccountsResponseError) result;
                PortalAccountInfoFetcherWrapper.Response.Error error = new PortalAccountInfoFetcherWrapper.Response.Error(e);
                continuation.resumeWith(error);
                return;
        }
    }
}
