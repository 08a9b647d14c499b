package com.yandex.passport.common.network

import com.yandex.iot.network.await
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.domain.ResultAwareUseCase
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

/**
 * Sends one passport request through the client on the io dispatcher; a failed call is a failed
 * result. RetryingOkHttpUseCase wraps it.
 */
open class BaseOkHttpUseCase(
    dispatchers: CoroutineDispatchers,
    private val okHttpClient: OkHttpClient,
) : ResultAwareUseCase<Request, Response>(dispatchers.io) {

    override suspend fun run(params: Request): Result<Response> =
        Result.success(okHttpClient.newCall(params).await())
}
