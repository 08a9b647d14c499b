/*
 * Pairs payment methods with payment settings as the value carried by paymentDataFlow.
 */
package com.yandex.payment.divkit.select

import com.yandex.payment.sdk.core.data.PaymentMethod
import com.yandex.payment.sdk.core.data.PaymentSettings

class PaymentData(
    val methods: List<PaymentMethod>,
    val settings: PaymentSettings,
)
