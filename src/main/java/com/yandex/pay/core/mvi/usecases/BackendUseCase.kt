/*
 * Splits a backend call into three steps: mapping input to a request, performing it, and mapping a
 * successful response to output, with the outcome reported as a Result.
 */
package com.yandex.pay.core.mvi.usecases

import com.galraro.cookies.domain.UseCase
import com.yandex.pay.core.utils.coroutines.DefaultCoroutineDispatchers
import java.text.ParseException

internal abstract class BackendUseCase<I, REQ, RES, O>(
    dispatchers: DefaultCoroutineDispatchers
) : UseCase<I, Result<O>>(dispatchers.io) {

    abstract fun transformRequest(input: I): REQ

    abstract suspend fun performRequest(request: REQ): Result<RES>

    @Throws(ParseException::class)
    abstract fun transformResponse(value: RES): O

    final override suspend fun run(input: I): Result<O> =
        try {
            val request = transformRequest(input)
            // A failed Result skips transformResponse; map does not catch, so an exception thrown
            // there reaches the catch below.
            performRequest(request).map { value -> transformResponse(value) }
        } catch (throwable: Exception) {
            Result.failure(throwable)
        }
}
