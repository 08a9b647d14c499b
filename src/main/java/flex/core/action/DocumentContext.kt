package flex.core.action

import flex.core.model.SharedData

/**
 * What an action handler gets to know about the document that dispatched the action.
 */
data class DocumentContext(val shared: SharedData)
