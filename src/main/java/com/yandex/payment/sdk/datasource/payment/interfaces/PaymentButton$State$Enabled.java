/*
 * Enabled payment-button state, kept as one shared instance since it carries no data.
 */
package com.yandex.payment.sdk.datasource.payment.interfaces;

import coil.util._SvgUtils;

public final class PaymentButton$State$Enabled extends _SvgUtils {
    public static final PaymentButton$State$Enabled INSTANCE = new PaymentButton$State$Enabled();
}
