package flex.network.cache.parsing

/**
 * What a response's cache-control header allows: whether it may be cached, for how many seconds
 * it is fresh and then stale, where it may be kept, and the label it is cached under.
 */
data class CacheControlHeaderData(
    val allowCache: Boolean,
    val freshTime: Double?,
    val staleTime: Double?,
    val cacheModes: Set<CacheMode>,
    val cacheLabel: String?,
)
