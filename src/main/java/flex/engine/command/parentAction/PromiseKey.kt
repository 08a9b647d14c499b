/*
 * Pairs a document with an optional query so the pair can act as a value-compared key in
 * hash-based collections.
 */
package flex.engine.command.parentAction

import flex.core.model.Document
import flex.core.query.DocumentQuery

class PromiseKey(val document: Document, val query: DocumentQuery?) {
    /**
     * Computed once on first use, and a null query hashes as 0.
     */
    private val hash: Number by lazy { document.hashCode() * query.hashCode() }

    override fun equals(other: Any?): Boolean = when {
        other !is PromiseKey -> false
        // Queries match by params and path, and two null queries also match.
        query?.params == other.query?.params && query?.path == other.query?.path && other.document == document -> true
        else -> false
    }

    override fun hashCode(): Int = hash.toInt()

}
