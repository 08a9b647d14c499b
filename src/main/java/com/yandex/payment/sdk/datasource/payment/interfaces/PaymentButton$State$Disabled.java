/*
 * Disabled payment-button state; the int reason is stored unchanged in a public final field.
 */
package com.yandex.payment.sdk.datasource.payment.interfaces;

import coil.util._SvgUtils;

public final class PaymentButton$State$Disabled extends _SvgUtils {
    public final int reason;

    public PaymentButton$State$Disabled(int reason) {
        this.reason = reason;
    }
}
