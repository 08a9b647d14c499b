/*
 * A stateless value for the transaction state named NewSbpTokenRequest, shared through INSTANCE
 * and compared by class.
 */
package com.yandex.pay.feature.bdui.api;

public final class BduiPaymentInteractor$BduiTransactionState$NewSbpTokenRequest implements BduiPaymentInteractor$BduiTransactionState {

    public static final BduiPaymentInteractor$BduiTransactionState$NewSbpTokenRequest INSTANCE = new BduiPaymentInteractor$BduiTransactionState$NewSbpTokenRequest();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The match is by class only, so a second instance made with the default constructor still
        // equals INSTANCE.
        if (!(obj instanceof BduiPaymentInteractor$BduiTransactionState$NewSbpTokenRequest)) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        // The hash is constant and matches the class-only equals, so any instance finds the same
        // map entry.
        return 170050425;
    }

    @Override
    public final String toString() {
        return "NewSbpTokenRequest";
    }
}
