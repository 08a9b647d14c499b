package com.yandex.passport.common.network

import com.yandex.passport.common.domain.ResultAwareUseCase
import com.yandex.passport.common.domain.RetryingUseCase
import kotlinx.coroutines.CoroutineDispatcher
import okhttp3.Request
import okhttp3.Response
import java.io.IOException

class RetryingOkHttpUseCase(
    dispatcher: CoroutineDispatcher,
    resultAwareUseCase: ResultAwareUseCase<Request, Response>
) : RetryingUseCase<Request, Response>(dispatcher, resultAwareUseCase) {

    override var retryStrategy: Int = 0

    override suspend fun baseOperation(params: Request): Result<Response> = super.baseOperation(params).mapCatching { response ->
        // Successful responses and 304 (Not Modified) are passed through as is
        if (response.isSuccessful || response.code == 304) {
            return@mapCatching response
        }
        // An unsuccessful response without a body is reported as a retryable I/O failure
        if (response.body == null) {
            throw IOException("Response code ${response.code}")
        }
        // Error responses that have a body are returned unchanged, so callers must check the code.
        return@mapCatching response
    }

    /**
     * Only I/O failures are retried, including the one raised above for error responses without a
     * body.
     */
    override fun shouldRetry(e: Throwable): Boolean = e is IOException
}
