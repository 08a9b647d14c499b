/*
 * Runs a list of document patchers over a list of patch params and threads each result into the
 * next call. The outer fold walks the params and the inner fold walks the patchers. patchDocument
 * calls patch and falls back to the default document wherever the running result is null.
 * patchDocumentError runs the same nested fold through each patcher's onError instead.
 */
package flex.engine.state.actor.internal

import flex.logger.internal.tryShareLogContext

import core.documentpatcher.DocumentPatcher

import flex.core.model.Document
import flex.core.model.PatchParams
import flex.core.query.DocumentQuery
import flex.logger.internal.LogContextReceiver

import kotlinx.coroutines.coroutineScope

suspend fun patchDocument(
    documentPatchParams: List<PatchParams>,
    defaultDocument: Document,
    documentPatchers: List<DocumentPatcher>,
    logContextReceiver: LogContextReceiver?,
    oldDocument: Document,
    newDocument: Document,
): Document = coroutineScope {
    // Starting at null gives the first patcher defaultDocument. Two params and three patchers make
    // six patch calls. Empty params return defaultDocument.
    documentPatchParams.fold(null) { parentDocument: Document?, patchParams: PatchParams ->
        documentPatchers.fold(parentDocument) { parentChangedDocument: Document?, documentPatcher: DocumentPatcher ->
            // Hand the log context over to the patcher where it can take it
            val patcher = logContextReceiver?.let { tryShareLogContext(it, documentPatcher) } ?: documentPatcher
            patcher.patch(
                patchParams,
                oldDocument,
                newDocument,
                parentChangedDocument ?: defaultDocument,
            )
        }
    } ?: defaultDocument
}

suspend fun patchDocumentError(
    currentDocument: Document,
    documentPatchParams: List<PatchParams>,
    documentPatchers: List<DocumentPatcher>,
    query: DocumentQuery,
    error: Throwable,
): Document? = coroutineScope {
    // A null from onError is passed on as the next document, so the result may be null. Empty
    // params return currentDocument unchanged.
    documentPatchParams.fold(currentDocument) { document: Document?, patchParams: PatchParams ->
        documentPatchers.fold(document) { document: Document?, documentPatcher: DocumentPatcher ->
            // onError is declared in Java, so it takes its arguments by position.
            documentPatcher.onError(query, patchParams, document, error) as Document?
        }
    }
}
