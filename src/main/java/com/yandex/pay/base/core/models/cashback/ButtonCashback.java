/*
 * Immutable holder of one cashback string; its equality, hash and text form all come from that
 * string alone.
 */
package com.yandex.pay.base.core.models.cashback;

/**
 * Button cashback wrapper.
 */
public final class ButtonCashback {

    public final String value;

    public ButtonCashback(final String value) {
        this.value = value;
    }

    @Override
    public boolean equals(final Object other) {
        // The string is expected to be non-null, because both equals and hashCode call methods on
        // it. An instance equals only another ButtonCashback whose string is equal.
        return other instanceof ButtonCashback && value.equals(((ButtonCashback) other).value);
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }

    @Override
    public String toString() {
        return "ButtonCashback(value=" + value + ")";
    }
}
