package flex.network.cache.repository

/**
 * What is stored with a cached response: how long (ms) it stays fresh and then stale, when it was
 * stored, whether it may be served stale after an error, whether it is kept for this load only,
 * whether it lives in memory, and its label.
 */
data class MetaData(
    val freshTime: Long?,
    val staleTime: Long?,
    val storedAt: Long,
    val staleIfError: Boolean,
    val currentLoadOnly: Boolean,
    val inMemory: Boolean,
    val cacheLabel: String?,
)
