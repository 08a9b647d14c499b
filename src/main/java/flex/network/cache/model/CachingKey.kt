package flex.network.cache.model

/** The key of one cached entry. */
data class CachingKey(val value: String)
