/*
 * A stateless value for the TfaCodeChallenge transaction state, shared through INSTANCE and
 * compared by class.
 */
package com.yandex.pay.feature.bdui.api;

public final class BduiPaymentInteractor$BduiTransactionState$TfaCodeChallenge implements BduiPaymentInteractor$BduiTransactionState {

    public static final BduiPaymentInteractor$BduiTransactionState$TfaCodeChallenge INSTANCE = new BduiPaymentInteractor$BduiTransactionState$TfaCodeChallenge();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Any instance of this class is equal to INSTANCE, since equality checks only the class.
        if (!(obj instanceof BduiPaymentInteractor$BduiTransactionState$TfaCodeChallenge)) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        // A constant hash keeps equal instances in the same hash bucket, which the class-only
        // equals requires.
        return -1070161463;
    }

    @Override
    public final String toString() {
        return "TfaCodeChallenge";
    }
}
