package com.yandex.smartcamera.multiplatform.arch

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flow

/**
 * Pairs the new state with the effect, producing actions, that comes alongside it. The reducers
 * read the state back as their own state type, so it is as nullable as that type.
 */
data class Result<State, Action>(
    val state: State,
    val effect: Effect<Action>
) {
    /** The state with no effect. */
    constructor(state: State) : this(state, Effect(emptyFlow()))

    /** The state with the actions [flow] emits as its effect. */
    constructor(state: State, flow: Flow<Action>) : this(state, Effect(flow))

    companion object
}

/**
 * The state with no effect: the effect is an empty flow.
 */
fun <State, Action> withNoEffect(state: State): Result<State, Action> = Result(state, Effect(emptyFlow()))

/** The same as [withNoEffect], called on the state. */
@JvmName("stateWithNoEffect")
fun <State, Action> State.withNoEffect(): Result<State, Action> = withNoEffect(this)

/** The state with all [effects] running side by side. */
fun <State, Action> State.withEffects(vararg effects: Effect<Action>): Result<State, Action> =
    Result(this, Effect<Action>(emptyFlow()).apply { merge(*effects) })

/**
 * The state with [effect] registered under [effectId]; the effects under [cancelEffectIds] are
 * cancelled before it starts, so a new search replaces the ones still running.
 */
fun <State, Action> State.withCancellableEffect(
    effectId: Any,
    cancelEffectIds: List<Any>,
    effect: suspend FlowCollector<Action>.() -> Unit,
): Result<State, Action> =
    Result(this, cancel<Action>(*cancelEffectIds.toTypedArray()).apply { concatenate(Effect(flow(effect)).cancellable(effectId)) })

/** The same result with [effect] running beside its own. */
operator fun <State, Action> Result<State, Action>.plus(effect: Effect<Action>): Result<State, Action> =
    Result(state, this.effect + effect)

/** The state with an effect that runs [effect], sending the actions it emits. */
fun <State, Action> State.withEffect(effect: suspend FlowCollector<Action>.() -> Unit): Result<State, Action> =
    Result(this, Effect(flow(effect)))
