/*
 * Defines an analytics error event that forwards its name and parameters to PayEvent, while the
 * code and flags arguments are accepted but not stored.
 */
package com.yandex.pay.data.metrica.creditpayment;

import com.yandex.pay.base.metrica.events.PayEvent;

import java.util.Map;

public final class ChangeCreditPaymentMethodEvent$ChangeCreditPaymentMethodError extends PayEvent {
    public ChangeCreditPaymentMethodEvent$ChangeCreditPaymentMethodError(String name, Map params, int code, int flags) {
        super(name, params);
    }
}
