/*
 * Handles a BindPhone request in two steps inside one Result chain: it fetches the current
 * account, then binds the phone to it. The first failure, whether thrown or a failed Result, skips
 * the later steps and ends up on the Right side.
 */
package com.yandex.iot.authorization.domain.processing

import com.galraro.cookies.concept.Either
import com.galraro.cookies.concept.`Either$Left`
import com.galraro.cookies.concept.`Either$Right`
import com.yandex.iot.authorization.domain.AuthorizationRequest
import com.yandex.iot.authorization.domain.usecase.BindPhoneUseCase
import com.yandex.iot.authorization.domain.usecase.GetCurrentAccountWithCacheUseCase
import com.yandex.iot.interfaces.auth.AuthorizationAccount
import com.yandex.iot.interfaces.auth.AuthorizationException

/**
 * A null account fails checkNotNull with an IllegalStateException, which is not an
 * AuthorizationException. It therefore reaches the caller as AuthorizationException.Method
 * carrying the "is required here" message.
 */
internal class BindPhoneRequestProcessor(
    private val getCurrentAccountUseCase: GetCurrentAccountWithCacheUseCase,
    private val bindPhoneUseCase: BindPhoneUseCase,
) : AuthorizationRequestProcessor<AuthorizationRequest.BindPhone> {

    /**
     * Binds a phone to the current account, which is required. Left carries Unit, Right the error.
     */
    override suspend fun process(request: AuthorizationRequest.BindPhone): Either<Unit, AuthorizationException> =
        getCurrentAccountUseCase.execute(Unit)
            .mapCatching { account ->
                checkNotNull(account as AuthorizationAccount?) { "${AuthorizationAccount::class} is required here" }
            }
            .mapCatching { account ->
                bindPhoneUseCase.execute(account, request.phoneNumber, request.disablePhoneEditing).getOrThrow()
            }
            .fold(
                onFailure = { error ->
                    `Either$Right`((error as? AuthorizationException) ?: AuthorizationException.Method(error.message))
                },
                onSuccess = { `Either$Left`(it) }
            )
}
