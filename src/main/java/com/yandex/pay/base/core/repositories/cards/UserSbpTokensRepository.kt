/*
 * Declares the three states SBP tokens can be in: not yet loaded, loaded as a set, or failed.
 */
package com.yandex.pay.base.core.repositories.cards

import com.yandex.pay.base.core.models.cards.UserSbpToken

class UserSbpTokensRepository {

    sealed interface State {

        object Initial : State

        /**
         * Being a set, equal tokens collapse into one entry.
         */
        data class Data(val sbpTokens: Set<UserSbpToken>) : State

        object Error : State

    }

}
