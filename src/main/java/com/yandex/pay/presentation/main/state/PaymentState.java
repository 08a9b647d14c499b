package com.yandex.pay.presentation.main.state;

/**
 * The payment's state as GlobalPaymentViewModel publishes it in paymentStateFlow. Initial
 * (PaymentState$Initial) is the only state any file builds.
 */
public interface PaymentState {
}
