/*
 * Carries a section patch, a document query and portion parameters, with an optional opaque
 * context, as one event.
 */
package flex.engine.state.event

import flex.core.model.OpaqueData
import flex.core.query.DocumentQuery
import flex.engine.section.SectionPatchParams
import flex.loader.PortionParams
import unicorn.core.Event

/**
 * The context may be null.
 */
public data class DocumentLoadPortionEvent(
    val patchParams: SectionPatchParams,
    val query: DocumentQuery,
    val portionParams: PortionParams,
    val context: OpaqueData?
) : Event
