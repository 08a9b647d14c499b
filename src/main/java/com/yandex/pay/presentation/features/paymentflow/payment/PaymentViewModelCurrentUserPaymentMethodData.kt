package com.yandex.pay.presentation.features.paymentflow.payment

import com.yandex.images.ImagesLogger
import com.yandex.pay.base.core.models.cards.UserPaymentMethod

class `PaymentViewModel$CurrentUserPaymentMethod$Data`(
    @JvmField val userPaymentMethod: UserPaymentMethod?,
) : ImagesLogger() {

    /**
     * Equality depends only on userPaymentMethod, so two instances that both hold null are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is `PaymentViewModel$CurrentUserPaymentMethod$Data`) {
            return false
        }
        return userPaymentMethod == other.userPaymentMethod
    }

    /**
     * A null method hashes to 0, matching the equals rule.
     */
    override fun hashCode(): Int = userPaymentMethod?.hashCode() ?: 0

    override fun toString(): String = "Data(userPaymentMethod=$userPaymentMethod)"
}
