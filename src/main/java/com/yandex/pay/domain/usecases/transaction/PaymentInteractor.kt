/*
 * Declares data types only: a payment method that is either a user card or an SBP token, and a
 * Plus trial toggle state.
 */
package com.yandex.pay.domain.usecases.transaction

import com.yandex.pay.base.core.models.cards.UserCard
import com.yandex.pay.base.core.models.cards.UserSbpToken

internal class PaymentInteractor {

    sealed interface Method {
        class Card(val userCard: UserCard) : Method

        class SbpToken(val userSbpToken: UserSbpToken) : Method
    }

    data class PlusTrial(val isToggleAccepted: Boolean?)
}
