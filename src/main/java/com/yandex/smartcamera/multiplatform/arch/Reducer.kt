package com.yandex.smartcamera.multiplatform.arch

import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flow

/**
 * Gives the next state for an action, with the effect whose actions are sent back to the store.
 */
fun interface Reducer<State, Action> {
    fun reduce(state: State, action: Action): Result<State, Action>
}

typealias FeatureReducer<State, Action> = Reducer<State, Action>

/**
 * The state unchanged, with an effect that only runs [block] and sends no action.
 */
fun <State, Action> Result.Companion.just(state: State, block: (suspend () -> Unit)? = null): Result<State, Action> =
    if (block == null) withNoEffect(state) else Result(state, Effect(flow { block() }))

/**
 * Runs the reducers one after another, each on the state the previous one gave; their effects
 * run side by side.
 */
fun <State, Action> combine(vararg reducers: Reducer<State, Action>): Reducer<State, Action> =
    Reducer { state, action ->
        var current = state
        val effect = Effect<Action>(emptyFlow())
        for (reducer in reducers) {
            val result = reducer.reduce(current, action)
            @Suppress("UNCHECKED_CAST")
            current = result.state as State
            effect.merge(result.effect)
        }
        Result(current, effect)
    }

fun <State, Action> Reducer<State, Action>.combine(other: Reducer<State, Action>): Reducer<State, Action> =
    combine(this, other)

/**
 * Lifts a reducer of a part of the state onto the whole: it runs only for the actions [prism]
 * picks out, and its effect's actions are wrapped back by [prism].
 */
fun <State, Action, LocalState, LocalAction> Reducer<LocalState, LocalAction>.pullback(
    lens: Lens<State, LocalState>,
    prism: Prism<Action, LocalAction>,
): Reducer<State, Action> = Reducer { state, action ->
    val localAction = prism.tryGet(action) ?: return@Reducer withNoEffect(state)
    val result = reduce(lens.get(state), localAction)
    @Suppress("UNCHECKED_CAST")
    Result(lens.set(state, result.state as LocalState), result.effect.map(prism.inject))
}

/**
 * Runs [child] on the optional part of the state while it is present, then this reducer on the
 * whole state; the child's effect comes first.
 */
fun <State, Action, LocalState : Any, LocalAction> Reducer<State, Action>.ifLet(
    lens: Lens<State, LocalState?>,
    prism: Prism<Action, LocalAction>,
    child: Reducer<LocalState, LocalAction>,
): Reducer<State, Action> = Reducer { state, action ->
    val localState = lens.get(state)
    val localAction = prism.tryGet(action)
    val effect = Effect<Action>(emptyFlow())
    var current = state
    if (localState != null && localAction != null) {
        val localResult = child.reduce(localState, localAction)
        current = lens.set(state, localResult.state)
        effect.merge(localResult.effect.map(prism.inject))
    }
    val result = reduce(current, action)
    effect.merge(result.effect)
    Result(result.state, effect)
}

/**
 * [ifLet] for a part of the state that exists only in one case of it.
 */
fun <State, Action, LocalState : Any, LocalAction> Reducer<State, Action>.ifCaseLet(
    lens: Lens<State, LocalState?>,
    prism: Prism<Action, LocalAction>,
    child: Reducer<LocalState, LocalAction>,
): Reducer<State, Action> = ifLet(lens, prism, child)

/**
 * After each action, when the part of the state picked by [selector] has changed, [onChanged]
 * reduces the new state further; its effect joins this reducer's.
 */
fun <State, Action, Value> Reducer<State, Action>.onChange(
    selector: (State) -> Value,
    onChanged: (State) -> Result<State, Action>,
): Reducer<State, Action> = Reducer { state, action ->
    val result = reduce(state, action)
    @Suppress("UNCHECKED_CAST")
    val newState = result.state as State
    if (selector(state) == selector(newState)) {
        result
    } else {
        val changed = onChanged(newState)
        Result(changed.state, result.effect + changed.effect)
    }
}
