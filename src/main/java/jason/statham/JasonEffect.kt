/*
 * An outcome is either Success, with state, events and a returned value, or Failure, with a
 * Throwable.
 */
package jason.statham

import jason.statham.model.JasonState

sealed interface JasonEffect {
    data class Success(val state: JasonState, val events: List<*>, val returned: Any?) : JasonEffect
    data class Failure(val error: Throwable) : JasonEffect
}
