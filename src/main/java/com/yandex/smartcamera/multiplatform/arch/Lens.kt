package com.yandex.smartcamera.multiplatform.arch

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

data class Lens<State, SubState>(
    val get: (State) -> SubState,
    val set: (State, SubState) -> State
) {
    /**
     * The focus of every state the flow emits.
     */
    fun project(states: Flow<State>): Flow<SubState> = states.map { get(it) }

    // Context key under which the CancellablesStore is looked up
    companion object: CoroutineContext.Key<CancellablesStore>
}
