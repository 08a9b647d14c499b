/*
 * Looks up one SBP token by its id string in the tokens repository's current state, without
 * collecting the flow or suspending on it. The result reflects only what the repository holds at
 * call time.
 */
package com.yandex.pay.base.core.usecases.cards

import com.galraro.cookies.domain.UseCase
import com.yandex.pay.base.core.models.cards.UserSbpToken
import com.yandex.pay.base.core.repositories.cards.UserSbpTokensRepository
import com.yandex.pay.base.data.repositories.cards.UserSbpTokensRepositoryImpl
import com.yandex.pay.core.utils.coroutines.DefaultCoroutineDispatchers
import kotlinx.coroutines.flow.StateFlow

internal class GetSbpTokenUserPaymentMethodUseCase(
    dispatchers: DefaultCoroutineDispatchers,
    private val sbpTokensRepository: UserSbpTokensRepositoryImpl,
) : UseCase<String, UserSbpToken?>(dispatchers.default) {

    override suspend fun run(param: String): UserSbpToken? {
        // Reads the snapshot by casting action to StateFlow and its value to State; both casts are
        // preconditions of this call.
        val state = (sbpTokensRepository.action as StateFlow<*>).value as UserSbpTokensRepository.State
        // Error and Initial states give null, the same result as an id that matches no token.
        return when (state) {
            is UserSbpTokensRepository.State.Error,
            is UserSbpTokensRepository.State.Initial,
                -> null

            is UserSbpTokensRepository.State.Data -> {
                // find returns the first token whose id value equals param exactly, or null if
                // none does.
                state.sbpTokens.find { token -> token.id.value == param }
            }
        }
    }
}
