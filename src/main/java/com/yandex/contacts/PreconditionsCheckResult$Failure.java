/*
 * Carries the text reason of a failed requirement check, with value semantics: two failures are
 * equal exactly when their reasons are equal strings.
 */
package com.yandex.contacts;

import NAlice.NAliceApi.TLocalIoTSource$$ExternalSyntheticOutline0;

/**
 * Результат проверки выполнения требований.
 * Failure — выполнение требований провалено.
 */
public final class PreconditionsCheckResult$Failure extends PreconditionsCheckResult {

    public final String reason;

    public PreconditionsCheckResult$Failure(String reason) {
        this.reason = reason;
    }

    /**
     * Identical references are equal at once; otherwise another Failure matches only on an equal
     * reason. The reason must be non-null, because both equals and hashCode call methods on it.
     */
    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof PreconditionsCheckResult$Failure) {
                PreconditionsCheckResult$Failure failure = (PreconditionsCheckResult$Failure) other;
                if (this.reason.equals(failure.reason)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.reason.hashCode();
    }

    @Override
    public final String toString() {
        return TLocalIoTSource$$ExternalSyntheticOutline0.m("Failure(reason=", this.reason, ")");
    }
}
