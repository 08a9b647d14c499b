/*
 * Looks up a card by id in the cards repository's current snapshot. It returns null when no card
 * matches, when the cards are not loaded yet, or when loading failed.
 */
package com.yandex.pay.base.core.usecases.cards

import com.galraro.cookies.domain.UseCase
import com.yandex.pay.base.core.models.cards.UserCard
import com.yandex.pay.base.core.models.cards.UserCardState
import com.yandex.pay.base.data.repositories.cards.UserCardsRepositoryImpl
import com.yandex.pay.core.utils.coroutines.DefaultCoroutineDispatchers

internal class GetCardUserPaymentMethodUseCase(
    dispatchers: DefaultCoroutineDispatchers,
    private val cardsRepository: UserCardsRepositoryImpl
) : UseCase<String, UserCard?>(dispatchers.default) {

    override suspend fun run(id: String): UserCard? {
        // Reads the current value once without waiting, so a call made while the state is still
        // Initial gets null even if the card loads later.
        val state = cardsRepository.action.value
        return when (state) {
            is UserCardState.Data -> state.cards.firstOrNull { it.id.value == id }
            is UserCardState.Error -> null
            is UserCardState.Initial -> null
        }
    }
}
