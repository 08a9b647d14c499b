package com.yandex.iot.payment.presentation;

/**
 * Common type for payment outcomes; ErrorPaymentIntent and SuccessPaymentIntent implement it.
 */
public interface FinishPaymentIntent {
}
