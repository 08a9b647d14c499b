package com.yandex.pay.core.mvi.usecases

import com.galraro.cookies.domain.UseCase
import com.yandex.pay.core.utils.coroutines.DefaultCoroutineDispatchers
import java.text.ParseException

internal abstract class BackendUseCase(
    dispatchers: DefaultCoroutineDispatchers
) : UseCase(dispatchers.io) {

    abstract fun transformRequest(input: Any?): Any?

    abstract suspend fun performRequest(request: Any?): Result<Any?>

    @Throws(ParseException::class)
    abstract fun transformResponse(value: Any?): Any?

    final override suspend fun run(input: Any?): Result<Any?> =
        try {
            val request = transformRequest(input)
            // A failed request passes through unchanged; a ParseException from transformResponse
            // is caught below and returned as a failure.
            performRequest(request).map { value -> transformResponse(value) }
        } catch (throwable: Exception) {
            // Errors that are not Exceptions still propagate.
            Result.failure(throwable)
        }
}
