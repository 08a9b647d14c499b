/*
 * Defines a singleton analytics event named sbp_with_credlim_payment, created with null
 * parameters. equals treats every instance of this class as equal, and hashCode returns a constant
 * so that hashing agrees with that equality.
 */
package com.yandex.pay.presentation.features.paymentflow.payment.metrica;

import com.yandex.pay.base.metrica.events.PayEvent;

import java.util.Map;

public final class CreditPaymentEvent$SbpWithCredlimPayment extends PayEvent {

    public static final CreditPaymentEvent$SbpWithCredlimPayment INSTANCE = new CreditPaymentEvent$SbpWithCredlimPayment(
            "sbp_with_credlim_payment", null, 12, 8);

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof CreditPaymentEvent$SbpWithCredlimPayment)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        return -1835836612;
    }

    @Override
    public String toString() {
        return "SbpWithCredlimPayment";
    }

    /**
     * Forwards only the name and params to the PayEvent constructor.
     */
    public CreditPaymentEvent$SbpWithCredlimPayment(String name, Map params, int e1, int e2) {
        super(name, params);
    }
}
