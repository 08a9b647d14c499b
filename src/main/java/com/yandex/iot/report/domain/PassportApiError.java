/*
 * Error event named passport_api_error that carries one Throwable, held both in the parent's
 * throwable field and in its own error field.
 */
package com.yandex.iot.report.domain;

public final class PassportApiError extends Event$ErrorReport {

    public final Throwable error;

    public PassportApiError(Throwable error) {
        super("passport_api_error", error);
        this.error = error;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PassportApiError)) {
            return false;
        }
        // Equality and the hash depend only on error. A null error makes equals and hashCode throw
        // NullPointerException.
        return this.error.equals(((PassportApiError) obj).error);
    }

    @Override
    public final int hashCode() {
        return this.error.hashCode();
    }

    @Override
    public final String toString() {
        return "PassportApiError(error=" + this.error + ")";
    }
}
