package flex.network.cache.parsing;

import kotlin.collections.EmptySet;

public abstract class NetworkMetaDataExtractorKt {
    /**
     * Shared instance built from false, three nulls and the empty set, reused rather than
     * allocated per call.
     */
    public static final CacheControlHeaderData NoCacheHeaderData =
            new CacheControlHeaderData(false, null, null, EmptySet.INSTANCE, null);
}
