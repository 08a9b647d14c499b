package com.yandex.passport.common.domain

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import kotlin.coroutines.cancellation.CancellationException

/** A use case that runs on its background dispatcher and reports a failure as its result. */
abstract class ResultAwareUseCase<P, R>(private val backgroundDispatcher: CoroutineDispatcher) {

    abstract suspend fun run(params: P): Result<R>

    /** Runs the use case; an exception it throws, cancellation aside, becomes a failed result. */
    suspend fun execute(params: P): Result<R> = withContext(backgroundDispatcher) {
        try {
            run(params)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }
}
