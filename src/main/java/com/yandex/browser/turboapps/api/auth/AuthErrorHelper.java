/*
 * Turns passport failures into AuthError values for the mojo callbacks. fromException switches on
 * the exception type, and for type 5 it delegates to getErrorForTappExcAuth, which looks at the
 * reason on the cause. Anything unrecognised becomes code 0 with no message. createError builds a
 * code-only error and is also used directly by AuthBackendImpl.
 */
package com.yandex.browser.turboapps.api.auth;

import androidx.annotation.Nullable;

import com.yandex.auth.browser.api.PassportApiException;
import com.yandex.auth.browser.api.PassportTurboAppAuthException;
import com.yandex.browser.turboapps.api.mojom.AuthError;

import java.util.List;

public abstract class AuthErrorHelper {

    public static AuthError createError(int errorCode) {
        AuthError error = new AuthError(0);
        error.errorCode = errorCode;
        return error;
    }

    /**
     * Only PassportApiException is mapped; any other throwable, or an unlisted type such as 4,
     * yields 0. Types 1 and 3 both map to 4.
     */
    public static AuthError fromException(Throwable tr) {
        if (tr instanceof PassportApiException) {
            PassportApiException authTr = (PassportApiException) tr;
            switch (authTr.getType()) {
                case 0:
                    return createError(7);
                case 1:
                    return createError(4);
                case 2:
                    return createError(8);
                case 3:
                    return createError(4);
                case 5:
                    return getErrorForTappExcAuth(authTr.getCause());
                case 6: {
                    String message = authTr.getMessage();
                    // A null message yields a plain 0. Otherwise the code is 12 with the message
                    // prefixed, so "timeout" becomes "failed : timeout".
                    if (message == null) {
                        return createError(0);
                    }
                    AuthError error = new AuthError(0);
                    error.errorCode = 12;
                    error.errorMessage = "failed : ".concat(message);
                    return error;
                }
                case 7:
                    return createError(11);
            }
        }

        return createError(0);
    }

    /**
     * The cast below requires the cause to be a PassportTurboAppAuthException; any other non-null
     * cause throws ClassCastException.
     */
    private static AuthError getErrorForTappExcAuth(@Nullable Throwable cause) {
        if (cause == null) {
            return createError(0);
        }

        PassportTurboAppAuthException authCause = (PassportTurboAppAuthException) cause;
        if (authCause.getReason() == null) {
            return createError(0);
        } else if (PassportTurboAppAuthException.Reason.USER_CANCELLED.equals(authCause.getReason())) {
            return createError(5);
        } else if (PassportTurboAppAuthException.Reason.USER_DENIED.equals(authCause.getReason())) {
            return createError(6);
        } else if (PassportTurboAppAuthException.Reason.NETWORK_ERROR.equals(authCause.getReason())) {
            return createError(8);
        } else {
            // For any other reason, the code is 7 and the message is the last error code. For
            // example, ["a", "b"] gives "b", and an empty list gives "Unknown".
            List<String> errors = authCause.getErrorCodes();
            String message = errors.isEmpty() ? "Unknown" : errors.get(errors.size() - 1);
            AuthError error = new AuthError(0);
            error.errorCode = 7;
            error.errorMessage = message;
            return error;
        }
    }

}
