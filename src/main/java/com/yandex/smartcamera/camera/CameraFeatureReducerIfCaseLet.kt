package com.yandex.smartcamera.camera

import com.yandex.smartcamera.multiplatform.arch.Effect
import com.yandex.smartcamera.multiplatform.arch.Lens
import com.yandex.smartcamera.multiplatform.arch.Prism
import com.yandex.smartcamera.multiplatform.arch.Result
import kotlinx.coroutines.flow.emptyFlow
import com.yandex.smartcamera.multiplatform.arch.Reducer

/**
 * Runs [childReducer] on the part of the state picked by [toChildState] while the state is a [Case],
 * then runs [parentReducer] on the whole state. While the state is a [Case], the child's effects,
 * mapped back through [toAction], are merged before the parent's.
 */
internal inline fun <reified Case : CameraFeature.State> ifCaseLet(
    parentReducer: Reducer<Any, Any>,
    toChildState: Lens<Any, Any>,
    toAction: Prism<Any, Any>,
    childReducer: Reducer<Any, Any>,
) = { state: Any, action: Any ->
    val caseState = state as? Case
    val localState = if (caseState != null) toChildState.get(caseState) else null
    val localAction = toAction.tryGet(action)
    val localResult = if (localState != null && localAction != null) childReducer.reduce(localState, localAction) else null
    val newLocalState = localResult?.state
    val localEffect = localResult?.effect
    val newState = if (newLocalState != null && caseState != null) toChildState.set(caseState, newLocalState) else state
    val parentResult = parentReducer.reduce(newState, action)

    if (caseState == null) {
        // Outside the case the child reducer never runs, so the parent's result is returned
        // unchanged.
        Result(parentResult.state, parentResult.effect)
    } else {
        // Effects start empty, and the child's are merged before the parent's so the child's come
        // first.
        val effect = Effect(emptyFlow())
        if (localEffect != null) {
            // Child actions are mapped back to parent actions so that the merged effect carries a
            // single action type.
            effect.merge(localEffect.map { toAction.reverseGet(it) })
        }
        effect.merge(parentResult.effect)
        Result(parentResult.state, effect)
    }
}

/**
 * Runs [childReducer] on the part of the state picked by [toChildState] when it is present,
 * then runs [parentReducer] on the whole state and merges the child's effects, mapped back
 * through [toAction], before the parent's.
 */
internal fun scope(
    parentReducer: Reducer<Any, Any>,
    toChildState: Lens<Any, Any>,
    toAction: Prism<Any, Any>,
    childReducer: Reducer<Any, Any>,
) = { state: Any, action: Any ->
    val localState = toChildState.get(state)
    val localAction = toAction.tryGet(action)
    val localResult = if (localState != null && localAction != null) childReducer.reduce(localState, localAction) else null
    val newState = localResult?.state?.let { toChildState.set(state, it) } ?: state
    val parentResult = parentReducer.reduce(newState, action)

    if (localState == null) {
        // With no child state the child reducer is skipped, so the parent's result is returned as
        // is.
        Result(parentResult.state, parentResult.effect)
    } else {
        toChildState.get(parentResult.state)
        val effect = Effect(emptyFlow())
        // localResult is null when the action is not a child action; then only the parent's
        // effects are merged.
        if (localResult != null) {
            effect.merge(localResult.effect.map { toAction.reverseGet(it) })
        }
        effect.merge(parentResult.effect)
        Result(parentResult.state, effect)
    }
}
