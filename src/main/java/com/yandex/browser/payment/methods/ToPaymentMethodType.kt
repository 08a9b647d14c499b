/*
 * Maps a payment method name to PaymentMethodType; only "CARD" is recognised, anything else gives
 * null.
 */
package com.yandex.browser.payment.methods

import com.yandex.pay.token.PaymentMethodType

fun toPaymentMethodType(value: String): PaymentMethodType? {
    if (value == "CARD") return PaymentMethodType.Card
    return null
}
