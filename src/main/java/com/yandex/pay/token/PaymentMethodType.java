/*
 * Payment method kinds; Card, the only constant, has ordinal 0.
 */
package com.yandex.pay.token;

public enum PaymentMethodType {
    Card
}
