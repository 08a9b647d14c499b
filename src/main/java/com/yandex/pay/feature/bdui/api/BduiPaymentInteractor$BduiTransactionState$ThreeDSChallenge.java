/*
 * A stateless value for the ThreeDSChallenge transaction state, shared through INSTANCE and
 * compared by class.
 */
package com.yandex.pay.feature.bdui.api;

public final class BduiPaymentInteractor$BduiTransactionState$ThreeDSChallenge implements BduiPaymentInteractor$BduiTransactionState {

    public static final BduiPaymentInteractor$BduiTransactionState$ThreeDSChallenge INSTANCE = new BduiPaymentInteractor$BduiTransactionState$ThreeDSChallenge();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Only the class is checked, so every instance, not just INSTANCE, counts as equal.
        if (!(obj instanceof BduiPaymentInteractor$BduiTransactionState$ThreeDSChallenge)) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        // A fixed hash shared by all instances keeps hashCode in line with the class-only equals.
        return 173929720;
    }

    @Override
    public final String toString() {
        return "ThreeDSChallenge";
    }
}
