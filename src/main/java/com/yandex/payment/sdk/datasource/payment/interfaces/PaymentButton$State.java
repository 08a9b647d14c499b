package com.yandex.payment.sdk.datasource.payment.interfaces;

/**
 * The payment button's state: Enabled or Disabled with a reason.
 */
public abstract class PaymentButton$State {
}
