// Generic polling of a pay request: the loop YPayApiImpl runs for the transaction check, for any request.
@file:JvmName("Polling")
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.yandex.pay.core.network.polling

import kotlin.time.Duration
import kotlinx.coroutines.delay
import kotlinx.coroutines.withTimeout

/** Options from Kotlin durations, held in their raw form as PollingOptions keeps them. */
fun PollingOptions(pollInterval: Duration, timeout: Duration): PollingOptions =
    PollingOptions(pollInterval.rawValue, timeout.rawValue)

/**
 * Sends [request] every [PollingOptions.nextInterval] until [isReady] answers Done for its value;
 * a failed request ends the polling with that result. The outer result fails, with a
 * TimeoutCancellationException, when [PollingOptions.timeout] ends first.
 */
suspend fun <T> startPolling(
    request: suspend () -> Result<T>,
    isReady: suspend (T) -> PollingStep,
    options: PollingOptions,
): Result<Result<T>> = runCatching {
    withTimeout(rawDuration(options.timeout)) {
        var result = request()
        while (result.isSuccess && isReady(result.getOrThrow()) != PollingStep.Done) {
            delay(rawDuration(options.nextInterval))
            result = request()
        }
        result
    }
}
