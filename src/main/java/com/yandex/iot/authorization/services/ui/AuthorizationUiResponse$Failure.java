/*
 * A response variant carrying a UI authorization error. Equality compares the errors with equals,
 * while the hash comes only from the error's type.
 */
package com.yandex.iot.authorization.services.ui;

import androidx.camera.camera2.internal.ZoomStateImpl$$ExternalSyntheticOutline0;

import com.yandex.iot.interfaces.auth.AuthorizationException;

public final class AuthorizationUiResponse$Failure implements AuthorizationUiResponse {

    public final AuthorizationException.Ui error;

    public AuthorizationUiResponse$Failure(AuthorizationException.Ui error) {
        this.error = error;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof AuthorizationUiResponse$Failure &&
                this.error.equals(((AuthorizationUiResponse$Failure) other).error);
    }

    @Override
    public final int hashCode() {
        // Hashing by error type alone means errors of the same type collide. Equal errors must
        // report the same type for this to stay consistent with equals.
        return ZoomStateImpl$$ExternalSyntheticOutline0.ordinal(this.error.getErrorType());
    }

    @Override
    public final String toString() {
        return "Failure(error=" + this.error + ")";
    }
}
