package flex.network.cache.parsing

/** The header data of a response that must not be cached; shared with NetworkMetaDataExtractorKt. */
val NoCacheHeaderData: CacheControlHeaderData get() = NetworkMetaDataExtractorKt.NoCacheHeaderData
