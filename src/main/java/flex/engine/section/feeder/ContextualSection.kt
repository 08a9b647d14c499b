/*
 * Pairs a section with its document query and document context.
 */
package flex.engine.section.feeder

import flex.core.action.DocumentContext
import flex.core.model.Section
import flex.core.query.DocumentQuery

data class ContextualSection (val query: DocumentQuery?, val section: Section, val context: DocumentContext)
