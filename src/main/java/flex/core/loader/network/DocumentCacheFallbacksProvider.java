package flex.core.loader.network;

import flex.core.query.DocumentQuery;
import flex.loader.DocumentFetchResult;

public interface DocumentCacheFallbacksProvider {

    /**
     * Returns a cached result for the query, or null when there is none.
     */
    DocumentFetchResult getFallbackForQuery(DocumentQuery documentQuery, DocumentService$$ExternalSyntheticLambda1 requestCancellationResolver);
}
