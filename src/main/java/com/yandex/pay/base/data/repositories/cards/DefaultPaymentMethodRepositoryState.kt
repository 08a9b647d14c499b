/*
 * Models the stages of loading a default payment method; Data's method is nullable, so a loaded
 * state can hold no method and still differ from Initial and Error.
 */
package com.yandex.pay.base.data.repositories.cards

import com.yandex.pay.base.core.models.cards.UserPaymentMethod

sealed interface DefaultPaymentMethodRepositoryState {
    data object Initial : DefaultPaymentMethodRepositoryState
    data class Data(val paymentMethod: UserPaymentMethod?) : DefaultPaymentMethodRepositoryState
    data object Error : DefaultPaymentMethodRepositoryState
}
