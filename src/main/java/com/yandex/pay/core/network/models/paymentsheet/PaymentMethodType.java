/*
 * Lists the payment method kinds CARD, SPLIT and SBP as plain enum constants.
 */
package com.yandex.pay.core.network.models.paymentsheet;

public enum PaymentMethodType {
    CARD,
    SPLIT,
    SBP
}
