/*
 * Asks for a document reload, flagging whether it follows an error.
 */
package flex.engine.state.event

import unicorn.core.Event

internal data class DocumentReloadRequestedEvent(
    val retryAfterError: Boolean,
    val patchParams: List<*>
) : Event
