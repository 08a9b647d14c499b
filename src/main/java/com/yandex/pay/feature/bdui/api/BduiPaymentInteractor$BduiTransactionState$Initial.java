/*
 * A stateless value for the Initial transaction state, shared through INSTANCE and compared by
 * class.
 */
package com.yandex.pay.feature.bdui.api;

public final class BduiPaymentInteractor$BduiTransactionState$Initial implements BduiPaymentInteractor$BduiTransactionState {

    public static final BduiPaymentInteractor$BduiTransactionState$Initial INSTANCE = new BduiPaymentInteractor$BduiTransactionState$Initial();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Any object of this class matches, not only INSTANCE, because there are no fields to
        // compare.
        if (!(obj instanceof BduiPaymentInteractor$BduiTransactionState$Initial)) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        // The hash is fixed, so equal instances always hash alike and the value works as a map
        // key.
        return -89673662;
    }

    @Override
    public final String toString() {
        return "Initial";
    }
}
