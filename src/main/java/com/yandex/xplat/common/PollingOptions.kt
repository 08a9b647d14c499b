package com.yandex.xplat.common

/**
 * How a [PollingFunctor] repeats its request: at most [retries] repeats (no limit when null), each
 * after the wait [strategy] gives, until [timeoutMs] has passed (no limit when null) or
 * [cancellationToken] is cancelled.
 */
class PollingOptions(
    @JvmField val retries: Int?,
    @JvmField val strategy: PollingNextIntervalStrategy,
    @JvmField val timeoutMs: Long?,
    @JvmField val cancellationToken: CancellationToken?,
)

/** Held by whoever started a polling run; once cancelled, the run fails at its next step. */
class CancellationToken {
    @Volatile
    @JvmField
    var isCancelled: Boolean = false
}
