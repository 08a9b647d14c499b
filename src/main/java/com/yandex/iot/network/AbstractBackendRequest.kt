package com.yandex.iot.network

import com.yandex.browser.iot.IotSdkCoroutineDispatchers
import com.yandex.passport.common.domain.ResultAwareUseCase

/**
 * Base of the iot backend requests, run through [execute] on the io dispatcher: builds the HTTP
 * request from the params, sends it through the retrying OkHttp use case, decodes the response and
 * maps it, with the params, to the request's result. Any failure becomes a failed result.
 */
abstract class AbstractBackendRequest(
    dispatchers: IotSdkCoroutineDispatchers,
    private val okHttpUseCase: RetryingOkHttpUseCase,
    private val responseTransformer: BackendResponseTransformer<*, *>,
    private val resultTransformer: BackendResultTransformer<*>,
) : ResultAwareUseCase<Any?, Any?>(dispatchers.io) {

    abstract val requestFactory: BackendRequestFactory<*>

    @Suppress("UNCHECKED_CAST")
    override suspend fun run(params: Any?): Result<Any?> {
        val request = (requestFactory as BackendRequestFactory<Any?>).createRequest(params)
        val response = okHttpUseCase.execute(request).getOrThrow()
        val backendResult = responseTransformer.transformResponse(response)
        return Result.success((resultTransformer as BackendResultTransformer<Any?>).transformResult(params, backendResult))
    }
}
