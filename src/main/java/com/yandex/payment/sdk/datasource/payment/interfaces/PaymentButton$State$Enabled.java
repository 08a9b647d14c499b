/*
 * The enabled state holds no fields, so callers can reuse the one shared INSTANCE.
 */
package com.yandex.payment.sdk.datasource.payment.interfaces;

public final class PaymentButton$State$Enabled extends PaymentButton$State {
    public static final PaymentButton$State$Enabled INSTANCE = new PaymentButton$State$Enabled();
}
