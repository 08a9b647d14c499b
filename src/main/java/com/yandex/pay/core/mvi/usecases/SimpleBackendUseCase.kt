package com.yandex.pay.core.mvi.usecases

import com.yandex.pay.core.utils.coroutines.DefaultCoroutineDispatchers

internal abstract class SimpleBackendUseCase(
    dispatchers: DefaultCoroutineDispatchers
) : BackendUseCase(dispatchers) {

    abstract suspend fun performRequest(): Result<Any?>

    /**
     * Input is ignored; the request is always Unit and never reaches performRequest().
     */
    final override fun transformRequest(input: Any?): Any? = Unit

    final override suspend fun performRequest(request: Any?): Result<Any?> = performRequest()
}
