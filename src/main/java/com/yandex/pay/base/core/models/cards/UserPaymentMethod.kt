package com.yandex.pay.base.core.models.cards

sealed interface UserPaymentMethod {

    /**
     * Whether this payment method is a plus card; each implementation decides.
     */
    fun isPlusCard(): Boolean
}
