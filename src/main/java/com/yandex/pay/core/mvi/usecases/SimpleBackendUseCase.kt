/*
 * Base for backend calls that take no input: request mapping is fixed to Unit, and the Unit-taking
 * overload forwards to performRequest().
 */
package com.yandex.pay.core.mvi.usecases

import com.yandex.pay.core.utils.coroutines.DefaultCoroutineDispatchers

internal abstract class SimpleBackendUseCase<RES, O>(
    dispatchers: DefaultCoroutineDispatchers
) : BackendUseCase<Unit, Unit, RES, O>(dispatchers) {

    abstract suspend fun performRequest(): Result<RES>

    final override fun transformRequest(input: Unit) = Unit

    final override suspend fun performRequest(request: Unit): Result<RES> = performRequest()
}
