/*
 * Common type of the Success and Error payment-details results; it declares no methods.
 */
package com.yandex.pay.base.core.models.paymentsheet;

public interface PaymentDetailsResponse {
}
