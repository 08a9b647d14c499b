/*
 * Variant that carries the last recorded user payment method; the value is null when a new card or
 * SBP was selected.
 */
package com.yandex.pay.token.presentation.features.paymentflow

import com.yandex.pay.base.core.models.cards.UserPaymentMethod

data class `PaymentViewModel$CurrentUserPaymentMethod$Data`(
    val userPaymentMethod: UserPaymentMethod?,
): `PaymentViewModel$CurrentUserPaymentMethod`() {
    override fun toString(): String = "Data(userPaymentMethod=$userPaymentMethod)"
}
