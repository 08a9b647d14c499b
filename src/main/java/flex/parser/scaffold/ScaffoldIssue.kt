/*
 * Sealed interface lets callers match both problem kinds exhaustively; each case carries nullable
 * query and request context.
 */
package flex.parser.scaffold

import flex.core.query.DocumentQuery

/**
 * Describes a flex scaffold that is malformed or unsupported.
 */
sealed interface ScaffoldIssue {

    /**
     * Only this case keeps the throwable, which cannot be null.
     */
    data class Corrupted(
        @JvmField val query: DocumentQuery?,
        @JvmField val requestId: String?,
        @JvmField val scaffoldType: String?,
        @JvmField val throwable: Throwable
    ) : ScaffoldIssue

    /**
     * Here the scaffold type is required, whereas Corrupted allows null.
     */
    data class Unsupported(
        @JvmField val query: DocumentQuery?,
        @JvmField val requestId: String?,
        @JvmField val scaffoldType: String
    ) : ScaffoldIssue
}
