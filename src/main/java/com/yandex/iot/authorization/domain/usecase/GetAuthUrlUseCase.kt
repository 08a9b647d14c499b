/*
 * Declares a use case keyed by an abstract Params type, taking its dispatcher directly from the
 * caller rather than from the SDK dispatcher set.
 */
package com.yandex.iot.authorization.domain.usecase

import com.yandex.passport.common.domain.ResultAwareUseCase
import kotlinx.coroutines.CoroutineDispatcher

class GetAuthUrlUseCase(
    dispatcher: CoroutineDispatcher,
    flags: Int,
) : ResultAwareUseCase<GetAuthUrlUseCase.Params, Nothing>(dispatcher) {

    abstract class Params

    override suspend fun run(params: Params): Result<Nothing> {
        throw NullPointerException()
    }
}
