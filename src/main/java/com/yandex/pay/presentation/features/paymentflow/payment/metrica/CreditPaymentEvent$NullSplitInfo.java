/*
 * Defines a singleton analytics event named null_split_info with null parameters. Any two
 * instances of this class compare equal and share the fixed hash code, so comparisons depend on
 * type, not identity.
 */
package com.yandex.pay.presentation.features.paymentflow.payment.metrica;

import com.yandex.pay.base.metrica.events.PayEvent;

import java.util.Map;

public final class CreditPaymentEvent$NullSplitInfo extends PayEvent {

    public static final CreditPaymentEvent$NullSplitInfo INSTANCE = new CreditPaymentEvent$NullSplitInfo(
            "null_split_info", null, 12, 8);

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof CreditPaymentEvent$NullSplitInfo)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        return 78552050;
    }

    @Override
    public String toString() {
        return "NullSplitInfo";
    }

    /**
     * Passes only name and params to PayEvent.
     */
    public CreditPaymentEvent$NullSplitInfo(String name, Map params, int e1, int e2) {
        super(name, params);
    }
}
