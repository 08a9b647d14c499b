package flex.engine.model

import flex.core.query.DocumentQuery
import flex.loader.DocumentFetchResult

/** Where the document that an engine shows comes from. */
sealed class DocumentOrigin

/**
 * A document handed to the engine to show as it is, for [targetQuery], with the callbacks to
 * run for it and for the document it replaces.
 */
data class RenderedDocumentOrigin(
    val render: DocumentFetchResult,
    val targetQuery: DocumentQuery?,
    val documentLifecycleCallbacksConfig: DocumentActionsCallbacksConfig,
    val previousDocumentActionsCallbacksConfig: DocumentActionsCallbacksConfig,
) : DocumentOrigin()
