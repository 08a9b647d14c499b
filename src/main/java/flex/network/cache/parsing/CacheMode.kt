package flex.network.cache.parsing

/** Where a response may be cached. */
enum class CacheMode { DISK, IN_MEMORY }
