package com.yandex.xplat.common

/**
 * Repeats [request] until [check] of its value gives [PollingStep.done], then resolves with that
 * value. A failed request, an error from [check], the end of the retries or of the time, and a
 * cancellation reject the run.
 */
class PollingFunctor<T>(
    private val request: () -> Kromise<T>,
    private val check: (T) -> Result,
    private val options: PollingOptions,
) {
    fun poll(): SettablePromise<T> = promise { _, resolve, reject ->
        val start = System.currentTimeMillis()
        var attempt = 0
        while (true) {
            if (options.cancellationToken?.isCancelled == true) {
                reject(PollingError("Polling was cancelled", null))
                return@promise
            }
            // The body runs on the pool, so it may wait for each request to settle.
            val outcome = (request() as AbstractPromise<T>).settled.get()
            if (outcome is PromiseResult.Error) {
                reject(outcome.error)
                return@promise
            }
            val value = (outcome as PromiseResult.Value<T>).value
            val step = check(value)
            if (step.isError) {
                reject(step.error)
                return@promise
            }
            if (step.value == PollingStep.done) {
                resolve(value)
                return@promise
            }
            attempt++
            val retries = options.retries
            if (retries != null && attempt > retries) {
                reject(PollingError("Polling gave up after $retries retries", null))
                return@promise
            }
            val interval = options.strategy.getNextIntervalMs(attempt)
            val timeout = options.timeoutMs
            if (timeout != null && System.currentTimeMillis() - start + interval > timeout) {
                reject(PollingError("Polling timed out after $timeout ms", null))
                return@promise
            }
            Thread.sleep(interval)
        }
    }
}
