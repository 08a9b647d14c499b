/*
 * Login flow result carrying the Throwable that ended the flow. Equality and hashing delegate to
 * the error's own equals and hashCode, so two failures match only when their throwables are equal,
 * which for a plain Throwable means the same object. The error must be non-null because both
 * methods dereference it.
 */
package com.yandex.browser.portal.auth.api;

import com.google.gson.ToNumberPolicy$EnumUnboxingLocalUtility;

public final class PortalLoginFlowResult$Failure implements PortalLoginFlowResult {
    public final Throwable error;

    public PortalLoginFlowResult$Failure(Throwable th) {
        this.error = th;
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof PortalLoginFlowResult$Failure) {
                PortalLoginFlowResult$Failure failure = (PortalLoginFlowResult$Failure) o;
                if (error.equals(failure.error)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return error.hashCode();
    }

    @Override
    public final String toString() {
        return ToNumberPolicy$EnumUnboxingLocalUtility.concatWithThrowable("Failure(error=", ")", error);
    }
}
