/*
 * Singleton request kind that provides no cache fallback: getFallbackForQuery always returns null,
 * whatever the query or cancellation resolver.
 */
package flex.core.loader.network;

import flex.core.query.DocumentQuery;
import flex.loader.DocumentFetchResult;

import kotlin.jvm.functions.Function0;

public final class DocumentRequest$HeadParams implements DocumentCacheFallbacksProvider, Request {
    public static final DocumentRequest$HeadParams INSTANCE = new DocumentRequest$HeadParams();

    @Override
    public DocumentFetchResult getFallbackForQuery(DocumentQuery query, Function0 requestCancellationResolver) {
        return null;
    }
}
