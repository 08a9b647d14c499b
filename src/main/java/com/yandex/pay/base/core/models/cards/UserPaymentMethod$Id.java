/*
 * Wraps one string identifier as a value type whose equality, hash and text depend only on that
 * string.
 */
package com.yandex.pay.base.core.models.cards;

/**
 * Represents an identifier for identifying [[UserPaymentMethod]]
 */
public final class UserPaymentMethod$Id {

    public final String value;

    public UserPaymentMethod$Id(String value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object o) {
        // There is no identity shortcut, so an instance with a null value throws
        // NullPointerException even when compared with itself.
        return (o instanceof UserPaymentMethod$Id)
            && this.value.equals(((UserPaymentMethod$Id) o).value);
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public final String toString() {
        return "Id(value=" + this.value + ")";
    }
}
