/*
 * Defines a singleton analytics event named null_credit_payment_data, which carries null
 * parameters. equals matches any instance of this class, and hashCode returns one constant, so all
 * instances behave as the same key in hash-based collections.
 */
package com.yandex.pay.presentation.features.paymentflow.payment.metrica;

import com.yandex.pay.base.metrica.events.PayEvent;

import java.util.Map;

public final class CreditPaymentEvent$NullCreditPaymentData extends PayEvent {

    public static final CreditPaymentEvent$NullCreditPaymentData INSTANCE = new CreditPaymentEvent$NullCreditPaymentData(
            "null_credit_payment_data", null, 12, 8);

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof CreditPaymentEvent$NullCreditPaymentData)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        return 1649988897;
    }

    @Override
    public String toString() {
        return "NullCreditPaymentData";
    }

    /**
     * Hands only the name and params to the PayEvent constructor.
     */
    public CreditPaymentEvent$NullCreditPaymentData(String name, Map params, int e1, int e2) {
        super(name, params);
    }
}
