package flex.loader

/**
 * What a request for a portion of a document adds to the document's query: query parameters and
 * body entries.
 */
data class PortionParams(
    val query: Map<String, Any?> = emptyMap(),
    val body: Map<String, Any?> = emptyMap(),
)
