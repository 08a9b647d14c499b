/*
 * Carries a backend error object and uses its toString as the exception message, so a null error
 * throws NullPointerException in the constructor.
 */
package com.yandex.passport.data.exceptions;

import com.yandex.passport.common.network.BackendError;

public final class BackendErrorException extends FailedResponseException {
    public final BackendError backendError;

    public BackendErrorException(BackendError backendError) {
        super(backendError.toString());
        this.backendError = backendError;
    }
}
