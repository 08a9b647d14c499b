/*
 * Refreshes the merchant's personalization token once per login state, when that state's pay token
 * first expires. bindOnScope watches the auth states and, for each LoggedIn state, switches to the
 * change events of its pay token. flatMapLatest drops the previous stream when a new state
 * arrives. updatePersonalizationToken requests a token for the current merchant and stores either
 * Data or the Error state in the repository.
 */
package com.yandex.pay.data.middleware

import com.yandex.pay.base.core.repositories.user.`PersonalizationTokenRepository$State`
import com.yandex.pay.base.core.repositories.user.`PersonalizationTokenRepository$State$Error`
import com.yandex.pay.base.core.usecases.network.user.RequestPersonalizationTokenUseCase
import com.yandex.pay.base.data.middleware.Middleware
import com.yandex.pay.base.data.repositories.baseconfig.BaseConfigRepositoryImpl
import com.yandex.pay.base.data.repositories.user.PersonalizationTokenRepositoryImpl
import com.yandex.pay.core.auth.AuthState
import com.yandex.pay.core.auth.PayToken
import com.yandex.pay.core.auth.repository.AuthFacadeImpl
import com.yandex.pay.core.models.ShortPersonalizationToken
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.transform
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal class UpdatePersonalizationTokenMiddleware(
    private val authFacade: AuthFacadeImpl,
    private val requestPersonalizationTokenUseCase: RequestPersonalizationTokenUseCase,
    private val personalizationTokenRepository: PersonalizationTokenRepositoryImpl,
    private val baseConFigRepository: BaseConfigRepositoryImpl,
) : Middleware {

    override fun bindOnScope(scope: CoroutineScope): Job = scope.launch {
        authFacade.states
            .filterIsInstance<AuthState.LoggedIn>()
            .flatMapLatest { authState ->
                var shouldChange = true

                // shouldChange is created anew for each LoggedIn state. Only the first Expiration
                // event of that state emits; later expirations and other change events are dropped
                // until a new LoggedIn state arrives.
                authState.payToken.changeEventsFlow.transform { event ->
                    if (shouldChange && event is PayToken.ChangeEvent.Expiration) {
                        shouldChange = false
                        emit(Unit)
                    }
                }
            }
            .collect { updatePersonalizationToken() }
    }

    private suspend fun updatePersonalizationToken() {
        val merchantId = baseConFigRepository.currentMerchantData.id
        // getOrNull turns a failed request into null, so a failure is treated the same as a
        // missing token.
        val token: ShortPersonalizationToken? = requestPersonalizationTokenUseCase.execute(merchantId).getOrNull()
        val personalizationToken = token?.value
        // A missing token replaces the stored state with Error.INSTANCE rather than keeping the
        // old data. A successful request stores Data wrapping the token value.
        personalizationTokenRepository.mBlockId.update {
            personalizationToken?.let(`PersonalizationTokenRepository$State`::Data)
                ?: `PersonalizationTokenRepository$State$Error`.INSTANCE
        }
    }
}
