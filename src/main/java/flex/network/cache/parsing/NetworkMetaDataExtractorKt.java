/*
 * Provides one shared CacheControlHeaderData constant built from false, three nulls and an empty
 * set.
 */
package flex.network.cache.parsing;

import java.util.Collections;

public abstract class NetworkMetaDataExtractorKt {
    public static final CacheControlHeaderData NoCacheHeaderData =
            new CacheControlHeaderData(false, null, null, Collections.emptySet(), null);
}
