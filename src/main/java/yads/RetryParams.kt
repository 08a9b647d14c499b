package yads

/** How an upload is retried: the delay between tries, in milliseconds, and how many tries at most. */
class RetryParams(
    @JvmField val delayMs: Long,
    @JvmField val count: Int,
)
