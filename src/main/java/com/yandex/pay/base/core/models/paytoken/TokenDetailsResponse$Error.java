/*
 * Holds the failure outcome of a token-details request. Equality, hash and text derive only from
 * the wrapped Throwable.
 */
package com.yandex.pay.base.core.models.paytoken;

final public class TokenDetailsResponse$Error implements TokenDetailsResponse {
    public final Throwable throwable;

    public TokenDetailsResponse$Error(Throwable throwable) {
        this.throwable = throwable;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TokenDetailsResponse$Error)) {
            return false;
        }
        // The throwable must be non-null, because equals and hashCode dereference it; identical
        // instances return true earlier without touching it.
        return this.throwable.equals(((TokenDetailsResponse$Error)obj).throwable);
    }

    @Override
    public final int hashCode() {
        return this.throwable.hashCode();
    }

    @Override
    public final String toString() {
        return "Error(throwable=" + this.throwable + ')';
    }
}
