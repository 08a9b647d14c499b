/*
 * Declares one method that yields a payment method's identifier as a string.
 */
package com.yandex.pay.core.widgets.payments.contracts;

public interface UserPaymentMethodInfo {
    String extractId();
}
