package flex.loader

import flex.core.model.Document
import flex.core.query.DocumentQuery
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

/** The server's answer to a document request. */
@Serializable
data class DocumentResponse(
    @Contextual val document: Document,
    @Contextual val redirect: DocumentQuery? = null,
)
