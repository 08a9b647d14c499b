package flex.feature.timed.action

import flex.core.model.Action
import flex.feature.action.handler.ActionContext
import flex.feature.action.handler.ActionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/** Dispatches a [DelayedAction]'s action in the same context once its delay has passed. */
class DelayedActionHandler(private val scope: CoroutineScope) : ActionHandler {
    override fun handle(action: Action, visitor: ActionContext) {
        val delayed = action as DelayedAction
        scope.launch {
            delay(delayed.millis)
            visitor.visitAction(delayed.action)
        }
    }
}
