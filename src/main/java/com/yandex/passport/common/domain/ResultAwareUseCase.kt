package com.yandex.passport.common.domain

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import kotlin.coroutines.cancellation.CancellationException

/** A use case that runs on its background dispatcher and reports a failure as its result. */
abstract class ResultAwareUseCase<P, R>(private val backgroundDispatcher: CoroutineDispatcher) {

    /**
     * Gives a Result<R> (Kotlin overrides declare it so); typed Any? so the compiled name stays run
     * and the Java subclasses, which return the boxed Result, override it too.
     */
    abstract suspend fun run(params: P): Any?

    /** Runs the use case; an exception it throws, cancellation aside, becomes a failed result. */
    @Suppress("UNCHECKED_CAST")
    suspend fun execute(params: P): Result<R> = withContext(backgroundDispatcher) {
        try {
            run(params) as Result<R>
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }
}
