/*
 * Network error type for DiehardBackendApi calls; the constructor forwards all six arguments
 * unchanged to NetworkServiceError.
 */
package com.yandex.xplat.payment.sdk;

/**
 * ошибка из {@link DiehardBackendApi}
 */
public final class DiehardBackendApiError extends NetworkServiceError {
    public DiehardBackendApiError(int status, int isRetryable, int kind, Integer code, String message, String description) {
        super(status, isRetryable, kind, code, message, description);
    }

    @Override
    public ExternalError convertToExternalError() {
        // Copies the inherited kind, trigger, code and status, plus getMessage(), into an
        // ExternalError; description is not passed on separately.
        return new ExternalError(this.kind, this.trigger, this.code, this.status, getMessage());
    }
}
