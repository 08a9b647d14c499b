/*
 * Pairs a query with portion parameters; equality compares both fields.
 */
package flex.engine.state.actor.internal

import flex.core.query.DocumentQuery
import flex.loader.PortionParams

data class DocumentLoadKey(
    val documentQuery: DocumentQuery,
    val portionParams: PortionParams,
)
