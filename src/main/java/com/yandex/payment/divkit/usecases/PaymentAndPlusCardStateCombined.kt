/*
 * Bundles the payment methods, a flag for opening the Plus card and the payment settings into one
 * value.
 */
package com.yandex.payment.divkit.usecases

import com.yandex.payment.sdk.core.data.PaymentMethod
import com.yandex.payment.sdk.core.data.PaymentSettings

internal data class PaymentAndPlusCardStateCombined(
    val methods: ArrayList<PaymentMethod>,
    val shouldOpenPlusCard: Boolean,
    val paymentSettings: PaymentSettings,
)
