package com.yandex.iot.authorization.domain.usecase

import com.galraro.cookies.domain.ResultAwareUseCase
import kotlinx.coroutines.CoroutineDispatcher

internal class GetAuthUrlUseCase(
    dispatcher: CoroutineDispatcher,
    flags: Int,
) : ResultAwareUseCase<GetAuthUrlUseCase.Params, Nothing>(dispatcher, flags) {

    abstract class Params

    /**
     * Result<Nothing> has no success value. run always throws NullPointerException, whatever the
     * params.
     */
    override suspend fun run(params: Params): Result<Nothing> {
        throw NullPointerException()
    }
}
