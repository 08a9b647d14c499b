package com.yandex.smartcamera.multiplatform.arch

import kotlinx.coroutines.flow.emptyFlow

/**
 * Pairs a possibly null new state with the effect produced alongside it.
 */
data class Result<State>(
    val state: State?,
    val effect: Effect
)

/**
 * The state unchanged by any effect: the effect is an empty flow.
 */
fun <State> withNoEffect(state: State?): Result<State> = Result(state, Effect(emptyFlow()))
