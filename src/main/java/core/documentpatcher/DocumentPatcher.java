/*
 * Contract for combining documents: patch builds a Document from old and new ones under
 * PatchParams, and onError handles a failed query as a suspend call.
 */
package core.documentpatcher;

import flex.core.model.Document;
import flex.core.model.PatchParams;
import flex.core.query.DocumentQuery;

import kotlin.coroutines.Continuation;

public interface DocumentPatcher {
    Object onError(DocumentQuery query, PatchParams patchParams, Document rootNode, Throwable throwable, Continuation continuation);
    Document patch(PatchParams patchParams, Document rootNode, Document oldDocument, Document newDocument);

}
