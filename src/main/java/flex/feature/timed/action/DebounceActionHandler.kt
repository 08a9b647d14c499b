package flex.feature.timed.action

import flex.core.model.Action
import flex.feature.action.handler.ActionContext
import flex.feature.action.handler.ActionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Dispatches a [DebounceAction]'s action once no new run of the same action came for its debounce
 * time; each new run restarts the wait and replaces the context it is dispatched in.
 */
class DebounceActionHandler(private val scope: CoroutineScope) : ActionHandler {
    data class DebounceKey(val action: DebounceAction)

    class Pending(val action: Action, val context: ActionContext)

    val actions = HashMap<DebounceKey, Pending>()
    private val jobs = HashMap<DebounceKey, Job>()

    override fun handle(action: Action, visitor: ActionContext) {
        val key = DebounceKey(action as DebounceAction)
        actions[key] = Pending(action.action, visitor)
        jobs.remove(key)?.cancel()
        jobs[key] = scope.launch {
            delay(key.action.debounceMillis)
            jobs.remove(key)
            actions.remove(key)?.let { it.context.visitAction(it.action) }
        }
    }
}
