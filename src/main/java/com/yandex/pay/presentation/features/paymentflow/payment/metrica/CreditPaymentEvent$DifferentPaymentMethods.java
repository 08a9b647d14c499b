/*
 * Defines a singleton analytics event, reported under the name different_payment_methods with null
 * parameters. Equality is decided by type, so any instance of this class equals INSTANCE, and
 * hashCode returns a fixed constant to stay consistent with that.
 */
package com.yandex.pay.presentation.features.paymentflow.payment.metrica;

import com.yandex.pay.base.metrica.events.PayEvent;

import java.util.Map;

public final class CreditPaymentEvent$DifferentPaymentMethods extends PayEvent {

    public static final CreditPaymentEvent$DifferentPaymentMethods INSTANCE = new CreditPaymentEvent$DifferentPaymentMethods(
            "different_payment_methods", null, 12, 8);

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof CreditPaymentEvent$DifferentPaymentMethods)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        return 1035785462;
    }

    @Override
    public String toString() {
        return "DifferentPaymentMethods";
    }

    /**
     * Passes only the name and params on to PayEvent.
     */
    public CreditPaymentEvent$DifferentPaymentMethods(String name, Map params, int e1, int e2) {
        super(name, params);
    }
}
