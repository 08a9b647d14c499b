package com.yandex.pay.base.core.usecases.cards

import com.yandex.pay.base.core.models.cards.UserCard
import com.yandex.pay.base.core.models.cards.UserCardState

/**
 * AddCardUseCase's reducer (moved out of the merged SlothSlabLambda, kind 16): puts [card] first
 * in the user's cards.
 */
internal class AddCardReducer(private val card: UserCard) : (UserCardState) -> UserCardState {

    override fun invoke(state: UserCardState): UserCardState {
        // Any card sharing this card's trustCardId is dropped, so the card is never listed
        // twice. For example, [A, B, C] with a new B becomes [B', A, C].
        val list = when (state) {
            // Other cards keep their order, the given card goes first.
            is UserCardState.Data -> listOf(card) + state.cards.filter { it.trustCardId != card.trustCardId }
            // The Error and Initial states become a list holding only this card.
            UserCardState.Error, UserCardState.Initial -> listOf(card)
        }
        return UserCardState.Data(list)
    }
}
