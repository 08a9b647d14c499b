/*
 * Loads the user's payment methods and spreads them into the cards, SBP token and default-method
 * repositories. It is a reloadable middleware whose base flow is a single Unit, and
 * beforeLoadingData passes an emission on only while the user is authorized. loadData then fetches
 * bank logos, payment methods and settings in parallel. It hands the one payment-methods result to
 * all three repositories, and it gives the cards repository the logos and settings as well.
 */
package com.yandex.pay.base.data.middleware

import com.yandex.iot.web.di.WebModule
import com.yandex.pay.base.core.usecases.network.cards.GetBankLogosUseCase
import com.yandex.pay.base.core.usecases.network.cards.GetUserPaymentMethodsUseCase
import com.yandex.pay.base.core.usecases.settings.AwaitSettingsUseCase
import com.yandex.pay.base.data.repositories.baseconfig.BaseConfigRepositoryImpl
import com.yandex.pay.base.data.repositories.cards.DefaultUserPaymentMethodRepository
import com.yandex.pay.base.data.repositories.cards.UserCardsRepositoryImpl
import com.yandex.pay.base.data.repositories.cards.UserSbpTokensRepositoryImpl
import com.yandex.pay.core.auth.model.TokenState
import com.yandex.pay.core.auth.repository.AuthFacadeImpl
import com.yandex.pay.core.utils.coroutines.DefaultCoroutineScopes
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flowOf

internal class UpdateUserPaymentMethodsMiddleware(
    scopes: DefaultCoroutineScopes,
    private val authFacade: AuthFacadeImpl,
    internal val cardsRepository: UserCardsRepositoryImpl,
    internal val sbpTokensRepository: UserSbpTokensRepositoryImpl,
    internal val defaultUserPaymentMethodRepository: DefaultUserPaymentMethodRepository,
    internal val getUserPaymentMethodsUseCase: GetUserPaymentMethodsUseCase,
    internal val getBankLogosUseCase: GetBankLogosUseCase,
    internal val awaitSettingsUseCase: AwaitSettingsUseCase,
    private val userCardsConverter: WebModule,
    internal val baseConfigRepository: BaseConfigRepositoryImpl,
) : ReloadableMiddleware<Unit>(
    coroutineScope = scopes,
    baseFlow = flowOf(Unit),
) {

    /**
     * Auth state is checked at the moment each emission arrives; when not authorized, that
     * emission is dropped and loadData is not called for it.
     */
    override fun beforeLoadingData(input: Flow<Unit>): Flow<Unit> {
        return input.filter { authFacade.currentState is TokenState.Authorized }
    }

    override suspend fun loadData(data: Unit) {
        // The three async calls are children of this scope, so loadData returns only after all of
        // them finish, and a thrown exception in one cancels the others.
        coroutineScope {
            val bankLogosMapDefer = async {
                getBankLogosUseCase(Unit)
            }

            val getUserPaymentMethodsDefer = async {
                getUserPaymentMethodsUseCase(Unit)
            }

            val userSettingsDefer = async {
                awaitSettingsUseCase.execute(Unit)
            }

            val userSettings = userSettingsDefer.await()
            val getUserCardsResult = getUserPaymentMethodsDefer.await().getOrNull()
            // Logos are always requested, but they are used only when settings exist; with null
            // settings the cards repository gets null logos.
            val bankLogosMap = if (userSettings != null) {
                bankLogosMapDefer.await().getOrNull()
            } else {
                null
            }

            // A failed or missing payments result leaves all three repositories untouched, so they
            // keep their previous state.
            if (getUserCardsResult != null) {
                cardsRepository.reduceNetworkCardsResult(
                    networkCardsResult = getUserCardsResult,
                    bankLogosMap = bankLogosMap,
                    settings = userSettings
                )
                sbpTokensRepository.reduceNetworkSbpTokensResult(
                    networkSbpTokensResult = getUserCardsResult
                )
                defaultUserPaymentMethodRepository.reduce(
                    networkDefaultPaymentMethodResult = getUserCardsResult
                )
            }
        }
    }
}
