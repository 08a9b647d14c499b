package flex.core.loader.network;

import flex.core.query.DocumentQuery;
import flex.loader.DocumentFetchResult;

public final class DocumentRequest$HeadParams implements DocumentCacheFallbacksProvider, Request {
    public static final DocumentRequest$HeadParams INSTANCE = new DocumentRequest$HeadParams();

    @Override
    public DocumentFetchResult getFallbackForQuery(DocumentQuery query, DocumentService$$ExternalSyntheticLambda1 requestCancellationResolver) {
        return null;
    }
}
