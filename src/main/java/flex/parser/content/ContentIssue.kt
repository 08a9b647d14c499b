/*
 * Models content problems: Corrupted holds the thrown error and an optional content type, while
 * Unsupported requires the content type.
 */
package flex.parser.content

import flex.core.query.DocumentQuery

sealed interface ContentIssue {
    data class Corrupted(
        val query: DocumentQuery?,
        val requestId: String?,
        val contentType: String?,
        val throwable: Throwable
    ) : ContentIssue

    data class Unsupported(
        val query: DocumentQuery?,
        val requestId: String?,
        val contentType: String
    ) : ContentIssue
}
