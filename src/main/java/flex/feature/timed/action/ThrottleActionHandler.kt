package flex.feature.timed.action

import flex.core.model.Action
import flex.feature.action.handler.ActionContext
import flex.feature.action.handler.ActionHandler

/**
 * Dispatches a [ThrottleAction]'s action at once, unless the same action already ran less than its
 * throttle time ago by [clock] (milliseconds); such a run is dropped.
 */
class ThrottleActionHandler(private val clock: () -> Long) : ActionHandler {
    private val lastRuns = HashMap<ThrottleAction, Long>()

    override fun handle(action: Action, visitor: ActionContext) {
        val throttle = action as ThrottleAction
        val now = clock()
        val last = lastRuns[throttle]
        if (last != null && now - last < throttle.throttleMillis) {
            return
        }
        lastRuns[throttle] = now
        visitor.visitAction(throttle.action)
    }
}
