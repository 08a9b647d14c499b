package com.yandex.quark.auth.impl

import com.yandex.quark.utils.ok
import com.yandex.alice.quark.impl.InitErrors
import com.yandex.quark.alice.errors.Reason
import com.yandex.quark.auth.AuthenticatorActionCompletionListener

/**
 * Internal facade for authenticator callbacks.
 * Receives all errors from the jni and
 * converts them to [Result] for [AuthenticatorActionCompletionListener].
 *
 * All of the methods are called by jni when auth action completes.
 */
@Suppress("PublicApiImplicitType")
internal class JniAuthenticatorActionCompletionListener(
    private val wrappee: AuthenticatorActionCompletionListener,
) {
    /**
     * The native error text reaches the wrappee as an internal client error tagged
     * AuthActionFailed.
     */
    fun onFailure(errorMessage: String) {
        wrappee.onComplete(
            InitErrors.StartError.internalClientError(
                reason = Reason.AuthActionFailed,
                message = errorMessage,
            )
        )
    }

    /**
     * Native code passes no payload on success, so the wrappee gets the plain ok result.
     */
    fun onSuccess() {
        wrappee.onComplete(ok())
    }
}
