/*
 * Adapts a value-or-error callback to a suspended coroutine: a string result resumes
 * `continuation` with `PassportApiResult.Success`, and an error resumes it with a `Fail` marked
 * `FATAL_ERROR`. Both go through `resumeWith` as ordinary values, so the awaiting code sees a
 * failure only by checking the result type, not as a thrown exception.
 */
package com.yandex.browser.portal.auth.impl.authentication;

import com.yandex.auth.browser.api.PassportApiResult;
import com.yandex.browser.base.utils.Callback;
import kotlinx.coroutines.CancellableContinuation;

/**
 * Callback that resumes the {@link #continuation} with the fetched portal auth URL or with a fatal error.
 */
public final class PortalAuthUrlCallback implements Callback.WithOneArgAndError {
    public final CancellableContinuation continuation;

    public PortalAuthUrlCallback(CancellableContinuation continuation) {
        super();
        this.continuation = continuation;
    }

    @Override
    public final void onSuccess(Object result) {
        // The cast throws a ClassCastException if the result is not a String.
        PassportApiResult.Success resultClass = new PassportApiResult.Success<>((String) result);
        continuation.resumeWith(resultClass);
    }

    @Override
    public final void onError(Object error) {
        PassportApiResult.Fail resultClass =
                new PassportApiResult.Fail(PassportApiResult.FailureReason.FATAL_ERROR, (Exception) error);
        // A `CancellableContinuation` may be resumed only once; a second resume after success or
        // error throws IllegalStateException.
        continuation.resumeWith(resultClass);
    }
}
