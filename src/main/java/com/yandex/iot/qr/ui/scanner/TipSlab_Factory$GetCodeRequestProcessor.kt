package com.yandex.iot.qr.ui.scanner

import com.galraro.cookies.concept.`Either$Left`
import com.galraro.cookies.concept.`Either$Right`
import com.galraro.cookies.concept.Either
import com.yandex.iot.authorization.domain.AuthorizationRequest
import com.yandex.iot.authorization.domain.processing.AuthorizationRequestProcessor
import com.yandex.iot.authorization.domain.usecase.GetCodeUseCase
import com.yandex.iot.authorization.domain.usecase.GetCurrentAccountWithCacheUseCase
import com.yandex.iot.interfaces.auth.AuthorizationAccount
import com.yandex.iot.interfaces.auth.AuthorizationException

/**
 * Processes the get-code authorization request for the current account: [value] is the
 * current-account use case and [type] the get-code use case. Moved out of
 * com.yandex.div.DivSizeTrait (kind 11, process) beside its only creator, TipSlab_Factory's
 * case 6, body unchanged.
 */
class `TipSlab_Factory$GetCodeRequestProcessor`(
    @JvmField val value: Any?,
    @JvmField var type: Any?
) : AuthorizationRequestProcessor<AuthorizationRequest.GetCode> {

    override suspend fun process(request: AuthorizationRequest.GetCode): Either<String, AuthorizationException> {
        val codeResult = (value as GetCurrentAccountWithCacheUseCase).execute(Unit)
            .mapCatching { it ?: error("${AuthorizationAccount::class} is required here") }
            .mapCatching { account ->
                (type as GetCodeUseCase).execute(
                    GetCodeUseCase.Params(account as AuthorizationAccount, request.encryptedId, request.encryptedSecret)
                ).getOrThrow()
            }
        val e = codeResult.exceptionOrNull()
        if (e == null) {
            return when (val code = codeResult.getOrNull()) {
                is String -> `Either$Left`(code)
                is AuthorizationException -> `Either$Right`(code)
                else -> throw IllegalStateException(
                    "$code is neither ${AuthorizationException::class} nor ${String::class}"
                )
            }
        }
        return `Either$Right`((e as? AuthorizationException) ?: AuthorizationException.Method(e.message))
    }
}
