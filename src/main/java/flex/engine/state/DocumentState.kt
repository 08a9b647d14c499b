/*
 * The states form a closed set, so a when over them is exhaustive. A query is required while
 * loading, refreshing or failing, and optional when idle or rendered; only Rendered guarantees a
 * document.
 */
package flex.engine.state

import flex.core.model.Document
import flex.core.query.DocumentQuery
import flex.engine.model.DocumentActionsCallbacksConfig
import flex.engine.model.DocumentEpoch
import flex.engine.model.DocumentError
import flex.loader.DocumentFetchResult

/**
 * Where a document engine stands: nothing asked yet, loading, refreshing a shown document,
 * showing one, or failed. Every change bumps the epoch.
 */
sealed class DocumentState {
    abstract val query: DocumentQuery?

    /** The document on screen, if any. */
    abstract val lastDocument: DocumentFetchResult?

    data class Idle(
        val epoch: DocumentEpoch? = null,
        override val query: DocumentQuery? = null,
    ) : DocumentState() {
        override val lastDocument: DocumentFetchResult? get() = null
    }

    /**
     * Loading and Refreshing have the same fields: preview is a document that may be given before
     * the fetch ends, and lastDocument keeps what was on screen.
     */
    data class Loading(
        val epoch: Int,
        override val query: DocumentQuery,
        val preview: Document?,
        override val lastDocument: DocumentFetchResult?,
    ) : DocumentState()

    data class Refreshing(
        val epoch: Int,
        override val query: DocumentQuery,
        val preview: Document?,
        override val lastDocument: DocumentFetchResult?,
    ) : DocumentState()

    data class Rendered(
        val epoch: Int,
        override val lastDocument: DocumentFetchResult,
        override val query: DocumentQuery?,
        val actionCallbacksConfig: DocumentActionsCallbacksConfig,
        val previousLifecycleCallbacksConfig: DocumentActionsCallbacksConfig,
    ) : DocumentState()

    /**
     * Beside the error, a failure keeps the last document, which is null when nothing was shown.
     */
    data class Failed(
        val epoch: Int,
        override val lastDocument: DocumentFetchResult?,
        override val query: DocumentQuery,
        val error: DocumentError,
    ) : DocumentState()
}
