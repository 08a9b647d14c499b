/*
 * Bridges asynchronous callbacks to one coroutine continuation. The OkHttp Callback methods resume
 * it with the response body or a failure, the permission callbacks resume it with a Boolean, and
 * the sign-in callback resumes it with Unit. PromoDivApiImpl uses the HTTP path.
 */
package com.yandex.smartcamera.promo.impl.remote;

import com.yandex.browser.helpers.PermissionResolver$Callback;
import com.yandex.browser.portal.auth.api.authentication.PortalWebSignInController;

import java.io.IOException;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlinx.coroutines.CancellableContinuationImpl;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

import com.evraro.cookies.coroutines.Continuations;

public final class PromoDivResponseCallback implements PortalWebSignInController.SignRequestCallback,
        PermissionResolver$Callback, Callback {
    public final CancellableContinuationImpl $continuation;

    public PromoDivResponseCallback(CancellableContinuationImpl cancellableContinuation) {
        this.$continuation = cancellableContinuation;
    }

    @Override
    public final void onFailure(Call call, IOException e) {
        CancellableContinuationImpl continuation = this.$continuation;
        if (continuation.isCancelled()) {
            return;
        }
        continuation.resumeWith(ResultKt.createFailure(e));
    }

    @Override
    public final void onPermissionGranted() {
        Boolean boolVal = Boolean.TRUE;
        CancellableContinuationImpl continuation = this.$continuation;
        continuation.resumeWith(boolVal);
    }

    @Override
    public final void onPermissionDenied() {
        Boolean boolVal = Boolean.FALSE;
        CancellableContinuationImpl continuation = this.$continuation;
        continuation.resumeWith(boolVal);
    }

    /**
     * Showing the dialog is not an outcome, so the continuation stays suspended until a grant or a
     * denial.
     */
    @Override
    public final void onPermissionDialogShown() {
    }

    @Override
    public final void onResponse(Call call, Response response) throws IOException {
        CancellableContinuationImpl continuation = this.$continuation;
        if (response.isSuccessful()) {
            String bodyString = null;
            ResponseBody body = response.body();
            if (body != null) {
                // The body is closed once it has been read
                try (ResponseBody closeableBody = body) {
                    bodyString = closeableBody.string();
                }
            }
            continuation.resumeWith(bodyString);
        } else {
            continuation.resumeWith(ResultKt.createFailure(new IOException("Request failed with code " + response.code())));
        }
    }

    @Override
    public final void onSignRequestFinished(PortalWebSignInController.SignRequestCallback.Data data) {
        Continuations.resumeIfActive($continuation, Unit.INSTANCE);
    }
}
