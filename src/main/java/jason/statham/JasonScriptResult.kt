package jason.statham

import jason.statham.model.JasonState

/**
 * Groups two results: Success, holding state and events, and Failure, holding a Throwable.
 */
sealed interface JasonScriptResult {
    data class Success(val state: JasonState, val events: List<*>)
    data class Failure(val error: Throwable)
}
