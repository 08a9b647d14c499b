/*
 * Defines a single shared analytics event marking the start of a credit payment method change,
 * with its name set and no parameters. Equality depends on type alone, so every instance equals
 * every other and they all share one fixed hash code.
 */
package com.yandex.pay.data.metrica.creditpayment;

import com.yandex.pay.base.metrica.events.PayEvent;

import java.util.Map;

public final class ChangeCreditPaymentMethodEvent$ChangeCreditPaymentMethodStart extends PayEvent {

    public static final ChangeCreditPaymentMethodEvent$ChangeCreditPaymentMethodStart INSTANCE = new ChangeCreditPaymentMethodEvent$ChangeCreditPaymentMethodStart("change_credit_payment_method_start", null, 10, 2);

    /**
     * Only the name and params reach PayEvent, and the code and flags arguments are not kept.
     */
    public ChangeCreditPaymentMethodEvent$ChangeCreditPaymentMethodStart(String name, Map params, int code, int flags) {
        super(name, params);
    }

    /**
     * Null and objects of other types are unequal, while any instance of this class is equal,
     * which matches the constant hashCode.
     */
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ChangeCreditPaymentMethodEvent$ChangeCreditPaymentMethodStart)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return 1800976426;
    }

    public final String toString() {
        return "ChangeCreditPaymentMethodStart";
    }
}
