package com.yandex.passport.common.domain

import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.delay

/**
 * Runs another use case, and runs it again after a wait while it fails in a way worth retrying:
 * at most retryAttempts more times. The first wait is initialRetryDelay; with a retryStrategy above
 * 1 each later wait is that many times the one before, else all waits are equal.
 */
abstract class RetryingUseCase<P, R>(
    backgroundDispatcher: CoroutineDispatcher,
    private val baseRauc: ResultAwareUseCase<P, R>,
) : ResultAwareUseCase<P, R>(backgroundDispatcher) {

    open val retryAttempts: Int = 3

    open val retryStrategy: Int = 0

    open val initialRetryDelay: Duration = 500.milliseconds

    open fun shouldRetry(e: Throwable): Boolean = true

    open suspend fun baseOperation(params: P): Result<R> = baseRauc.execute(params)

    override suspend fun run(params: P): Result<R> {
        var result = baseOperation(params)
        var wait = initialRetryDelay
        var attempt = 0
        while (attempt < retryAttempts) {
            val error = result.exceptionOrNull() ?: break
            if (!shouldRetry(error)) break
            delay(wait)
            if (retryStrategy > 1) wait *= retryStrategy
            attempt++
            result = baseOperation(params)
        }
        return result
    }
}
