package com.yandex.iot.network

import com.yandex.browser.iot.IotSdkCoroutineDispatchers
import com.yandex.passport.common.domain.ResultAwareUseCase
import okhttp3.Request
import okhttp3.Response

/**
 * Sends requests through the base use case, retrying I/O failures as the passport retrying use case
 * does.
 */
class RetryingOkHttpUseCase(
    dispatchers: IotSdkCoroutineDispatchers,
    baseUseCase: BaseOkHttpUseCase,
) : ResultAwareUseCase<Request, Response>(dispatchers.io) {

    private val retrying = com.yandex.passport.common.network.RetryingOkHttpUseCase(dispatchers.io, baseUseCase)

    override suspend fun run(params: Request): Result<Response> = retrying.execute(params)
}
