/*
 * State reached once a payment method is chosen; it holds that method so observers can read which
 * one was picked.
 */
package com.yandex.payment.common.preselect;

import com.yandex.payment.sdk.core.data.PaymentMethod;

/**
 * Способ оплаты выбран.
 */
public final class PreselectScreenState$SuccessSelect extends PreselectScreenState {
    public final PaymentMethod method;

    public PreselectScreenState$SuccessSelect(PaymentMethod method) {
        this.method = method;
    }
}
