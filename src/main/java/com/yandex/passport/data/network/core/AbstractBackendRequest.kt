package com.yandex.passport.data.network.core

import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.domain.ResultAwareUseCase
import com.yandex.passport.common.network.BackendResult
import com.yandex.passport.common.network.ResponseError
import com.yandex.passport.internal.network.BackendReporterWrapperImpl
import okhttp3.Request
import okhttp3.Response
import kotlin.coroutines.cancellation.CancellationException

/**
 * Base of the backend requests, run through [execute] on the IO dispatcher: builds the HTTP
 * request from the params, runs it through the OkHttp use case, decodes the response and maps it to
 * the request's result. An error response is reported before it is mapped; any failure becomes a
 * failed result.
 */
abstract class AbstractBackendRequest<P, R>(
    dispatchers: CoroutineDispatchers,
    private val backendReporterWrapper: BackendReporterWrapperImpl,
    private val okHttpUseCase: ResultAwareUseCase<Request, Response>,
    private val responseTransformer: BackendResponseTransformer<*, *>,
    private val resultTransformer: BackendResultTransformer<*, *, *, *>,
) : ResultAwareUseCase<P, R>(dispatchers.io) {

    abstract val requestFactory: BackendRequestFactory<P>

    @Suppress("UNCHECKED_CAST")
    override suspend fun run(params: P): Result<R> =
        try {
            val request = requestFactory.createRequest(params)
            val response = okHttpUseCase.execute(request).getOrThrow()
            val backendResult: BackendResult<Any?, ResponseError> =
                (responseTransformer as BackendResponseTransformer<Any?, ResponseError>).transformResponse(response)
            backendReporterWrapper.reportBackendError(backendResult, request)
            Result.success(
                (resultTransformer as BackendResultTransformer<P, Any?, ResponseError, R>).transformResult(params, backendResult)
            )
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Result.failure(e)
        }
}
