/*
 * Represents the starting payment state as one shared instance. Its equality, hash and text form
 * depend only on its type, so any two Initial values compare equal, hash alike and print as
 * Initial.
 */
package com.yandex.pay.presentation.main.state;

public final class PaymentState$Initial implements PaymentState {

    public static final PaymentState$Initial INSTANCE = new PaymentState$Initial();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof PaymentState$Initial;
    }

    @Override
    public final int hashCode() {
        return 164978869;
    }

    @Override
    public final String toString() {
        return "Initial";
    }
}
