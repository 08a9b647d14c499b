/*
 * Verifies a card binding with the mobile payment API and returns the purchase token it yields. A
 * CardBindingId is wrapped into a request DTO. That DTO is sent together with the current OAuth
 * token, the user's uid and the Trust service token, and the response is reduced to a
 * PurchaseToken.
 */
package com.yandex.pay.base.network.usecases.cardbinding

import com.yandex.pay.base.core.usecases.network.user.RequestUserDetailsUseCase
import com.yandex.pay.core.auth.model.TokenState
import com.yandex.pay.core.auth.repository.AuthFacadeImpl
import com.yandex.pay.core.mvi.usecases.BackendUseCase
import com.yandex.pay.core.network.api.mobpayment.MobilePaymentApiImpl
import com.yandex.pay.core.network.models.VerifyBindingRequestDto
import com.yandex.pay.core.network.models.VerifyBindingResponseDto
import com.yandex.pay.core.network.models.cards.CardBindingId
import com.yandex.pay.core.network.models.cards.PurchaseToken
import com.yandex.pay.core.network.models.trust.TrustEnvironment
import com.yandex.pay.core.utils.coroutines.DefaultCoroutineDispatchers

internal class BackendVerifyCardBindingUseCase(
    dispatchers: DefaultCoroutineDispatchers,
    private val api: MobilePaymentApiImpl,
    private val authFacade: AuthFacadeImpl,
    private val userDetailsUseCase: RequestUserDetailsUseCase,
    private val trustEnvironment: TrustEnvironment
) : BackendUseCase<CardBindingId, VerifyBindingRequestDto, VerifyBindingResponseDto, PurchaseToken>(dispatchers) {

    override suspend fun performRequest(dto: VerifyBindingRequestDto): Result<VerifyBindingResponseDto> {
        // Only an authorized state yields a token. Empty and Initial throw IllegalStateException
        // through error, so in those states neither the user details request nor the API call is
        // made.
        val token = when (val oauthToken = authFacade.currentState) {
            is TokenState.Authorized -> oauthToken.token
            is TokenState.Empty -> error("empty oauth token")
            is TokenState.Initial -> error("initial oauth token")
        }
        // Runs a separate user details request for each verification. getOrThrow rethrows its
        // failure instead of returning it as a Result.
        val uid = userDetailsUseCase.execute(Unit).getOrThrow().uid
        // Sent as mobPaySdkToken, so the configured Trust environment decides which service token
        // the backend sees.
        val serviceToken = trustEnvironment.serviceToken

        return api.verifyBinding(
            uid = uid,
            accessToken = token,
            mobPaySdkToken = serviceToken,
            requestDto = dto
        )
    }

    /**
     * Wraps the binding id unchanged, with no checks at this step.
     */
    override fun transformRequest(request: CardBindingId): VerifyBindingRequestDto {
        return VerifyBindingRequestDto(
            cardBindingId = request
        )
    }

    /**
     * Only purchaseToken is read from the response DTO.
     */
    override fun transformResponse(dto: VerifyBindingResponseDto): PurchaseToken {
        return PurchaseToken(
            value = dto.purchaseToken
        )
    }
}
