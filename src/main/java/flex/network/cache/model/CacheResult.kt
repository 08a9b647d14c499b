package flex.network.cache.model

/** The result of one cache lookup; ExtendedCacheResult joins it with its metadata (no file reads its members). */
class CacheResult
