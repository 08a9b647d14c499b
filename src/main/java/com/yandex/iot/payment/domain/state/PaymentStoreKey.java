package com.yandex.iot.payment.domain.state;

/**
 * Enum with two keys, PAYMENT and AUTH.
 */
public enum PaymentStoreKey {
   PAYMENT,
   AUTH;
}
