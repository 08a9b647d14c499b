package flex.loader

import flex.core.model.Document
import flex.core.query.DocumentQuery
import java.util.concurrent.CancellationException

/** The outcome of fetching a document. */
sealed class DocumentFetchOutput

/**
 * A fetched document; [redirect] is the query the server answered for when it differs from the
 * one asked, [isFromCache] tells a cached copy, [hasTemplates] that it came with div templates.
 */
data class DocumentFetchResult(
    val document: Document,
    val redirect: DocumentQuery? = null,
    val lifetime: DocumentLifetime = DocumentLifetime(),
    val isFromCache: Boolean = false,
    val hasTemplates: Boolean = false,
) : DocumentFetchOutput()

/** A fetched document with what the fetch learned on the way. */
data class DocumentFetchExtendedResult(
    val result: DocumentFetchResult,
    val tags: Set<String> = emptySet(),
) : DocumentFetchOutput()

data class DocumentFetchError(val cause: Throwable) : DocumentFetchOutput()

data class DocumentFetchCancelled(val cause: CancellationException) : DocumentFetchOutput()
