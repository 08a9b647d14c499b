/*
 * An immutable value wrapper around a single FinancialAmount, with equality, hashing and text
 * built from it.
 */
package com.yandex.pay.base.presentation.features.cart.api.models;

import com.yandex.pay.core.finances.FinancialAmount;

public final class Discount {
    public final FinancialAmount discountSum;

    public Discount(FinancialAmount discountSum) {
        this.discountSum = discountSum;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof Discount)) {
            return false;
        } else {
            Discount other = (Discount) o;
            // Equality is delegated to FinancialAmount.equals. A null discountSum throws
            // NullPointerException here and in hashCode.
            return this.discountSum.equals(other.discountSum);
        }
    }

    @Override
    public final int hashCode() {
        // The hash is taken from getAmount() of the sum, not from the FinancialAmount object
        // itself.
        return this.discountSum.getAmount().hashCode();
    }

    @Override
    public final String toString() {
        return "Discount(discountSum=" + this.discountSum + ")";
    }
}
