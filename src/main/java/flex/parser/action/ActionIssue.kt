/*
 * Models action problems: Corrupted holds the thrown error and an optional action type, while
 * Unsupported requires the action type.
 */
package flex.parser.action

import flex.core.query.DocumentQuery

sealed interface ActionIssue {
    data class Corrupted(
        val query: DocumentQuery?,
        val requestId: String?,
        val actionType: String?,
        val throwable: Throwable
    ) : ActionIssue

    data class Unsupported(
        val query: DocumentQuery?,
        val requestId: String?,
        val actionType: String
    ) : ActionIssue
}
