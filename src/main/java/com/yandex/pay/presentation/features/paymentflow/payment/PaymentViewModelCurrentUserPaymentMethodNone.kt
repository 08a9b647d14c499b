package com.yandex.pay.presentation.features.paymentflow.payment

import com.yandex.images.ImagesLogger

/**
 * There is one instance and it equals only itself, so a fixed hash code is consistent with equals.
 */
object `PaymentViewModel$CurrentUserPaymentMethod$None` : ImagesLogger() {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        return other is `PaymentViewModel$CurrentUserPaymentMethod$None`
    }

    override fun hashCode(): Int = 265165928

    override fun toString(): String = "None"
}
