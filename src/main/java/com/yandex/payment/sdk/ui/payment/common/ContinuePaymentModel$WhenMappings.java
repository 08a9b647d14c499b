/*
 * Lookup table from PaymentPollingResult ordinals to switch case numbers; only ordinal 1 maps to
 * case 1, and every other entry stays 0.
 */
package com.yandex.payment.sdk.ui.payment.common;

import com.yandex.payment.sdk.core.data.PaymentPollingResult;

public abstract class ContinuePaymentModel$WhenMappings {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[PaymentPollingResult.values().length];
        try {
            mapping[1] = 1;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
