package com.yandex.smartcamera.multiplatform.arch

import kotlinx.coroutines.flow.emptyFlow

/**
 * Pairs a possibly null new state with the effect, producing actions, that comes alongside it.
 */
data class Result<State, Action>(
    val state: State?,
    val effect: Effect<Action>
) {
    companion object
}

/**
 * The state with no effect: the effect is an empty flow.
 */
fun <State, Action> withNoEffect(state: State?): Result<State, Action> = Result(state, Effect(emptyFlow()))

/** The same as [withNoEffect], called on the state. */
@JvmName("stateWithNoEffect")
fun <State, Action> State.withNoEffect(): Result<State, Action> = withNoEffect(this)
