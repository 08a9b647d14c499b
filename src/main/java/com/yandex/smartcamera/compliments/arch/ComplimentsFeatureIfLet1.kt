/*
 * Wraps a parent reducer so that an optional child feature is reduced inside it. For each action,
 * the Prism decides whether the action belongs to the child, and the Lens reads and writes the
 * child state. Child effects are turned back into parent actions and combined with the parent's
 * own effect.
 */
package com.yandex.smartcamera.compliments.arch

import com.yandex.smartcamera.multiplatform.arch.Effect
import com.yandex.smartcamera.multiplatform.arch.Lens
import com.yandex.smartcamera.multiplatform.arch.Prism
import com.yandex.smartcamera.multiplatform.arch.Result
import kotlinx.coroutines.flow.emptyFlow

/**
 * Runs [childReducer] on the optional child state first, then this reducer on the parent,
 * and cancels the child's effects once the parent drops the child state.
 */
fun <ParentState, ParentAction : Any, ChildState, ChildAction> ((ParentState, ParentAction) -> Result<ParentState, ParentAction>).ifLet(  // ktlint-disable max-line-length
    toChildState: Lens<ParentState, ChildState?>,
    toChildAction: Prism<ParentAction, ChildAction>,
    childReducer: (ChildState, ChildAction) -> Result<ChildState, ChildAction>,
    cancelEffects: (ChildState) -> Effect<ChildAction>,
): (ParentState, ParentAction) -> Result<ParentState, ParentAction> {
    return { parentState, parentAction ->
        val childState = toChildState.get(parentState)
        val childAction = toChildAction.tryGet(parentAction)

        // The child reducer runs only when both a child state and a matching child action exist;
        // for example, a child action that arrives after the child state was cleared reaches only
        // the parent.
        val childResult = if (childState != null && childAction != null) {
            childReducer(childState, childAction)
        } else {
            null
        }
        // Writes the child's new state into the parent before the parent reducer runs, so the
        // parent sees it.
        val updatedParentState = childResult?.state?.let {
            toChildState.set(parentState, it)
        } ?: parentState
        val parentResult = this(updatedParentState, parentAction)
        val state = parentResult.state
        val effect = parentResult.effect
        // Without a prior child state there is no child result, so the parent result is returned
        // as is.
        if (childState == null) {
            Result(state, effect)
        } else {
            // The child counts as dismissed only when it existed before and the parent's new state
            // has none; cancelEffects then receives the child state as updated by this action.
            val cancelEffect = if (toChildState.get(state) == null) {
                val childStateBeforeCancelling = childResult?.state ?: childState
                cancelEffects(childStateBeforeCancelling)
            } else {
                null
            }
            // Child effects are injected back as parent actions and added with merge, while the
            // cancel effect is added with concatenate instead.
            val concatenatedEffect = Effect<ParentAction>(emptyFlow()).apply {
                if (childResult != null) {
                    merge(childResult.effect.map { toChildAction.inject(it) })
                }
                if (cancelEffect != null) {
                    concatenate(cancelEffect.map { toChildAction.inject(it) })
                }
            }
            // The parent's own effect is merged in last, and the combined effect is returned
            // together with the parent's state.
            concatenatedEffect.merge(effect)
            Result(state, concatenatedEffect)
        }
    }
}
