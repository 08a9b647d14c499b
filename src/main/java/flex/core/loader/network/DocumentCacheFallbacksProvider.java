/*
 * Lets a loader ask for a cached fetch result to use in place of a live request for a document
 * query.
 */
package flex.core.loader.network;

import flex.core.query.DocumentQuery;
import flex.loader.DocumentFetchResult;

import kotlin.jvm.functions.Function0;

public interface DocumentCacheFallbacksProvider {

    DocumentFetchResult getFallbackForQuery(DocumentQuery documentQuery, Function0 requestCancellationResolver);
}
