/*
 * Token checkout state that carries the Throwable which ended checkout. Equality, hash and text
 * derive only from that exception.
 */
package com.yandex.pay.base.core.models.paytoken;

final public class TokenCheckoutState$Error implements TokenCheckoutState {
    public final Throwable exception;

    public TokenCheckoutState$Error(Throwable exception) {
        this.exception = exception;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TokenCheckoutState$Error)) {
            return false;
        }
        // A null exception makes equals and hashCode throw a NullPointerException, so the
        // constructor must receive a non-null value.
        return this.exception.equals(((TokenCheckoutState$Error)obj).exception);
    }

    @Override
    public final int hashCode() {
        return this.exception.hashCode();
    }

    @Override
    public final String toString() {
        return "Error(exception=" + this.exception + ')';
    }
}
