/*
 * Holds a flow of actions that can be combined in parallel or in sequence, mapped, and run against
 * a store; merge and concatenate replace the held flow in place, while plus and map return new
 * effects.
 */
package com.yandex.smartcamera.multiplatform.arch

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flattenConcat
import kotlinx.coroutines.flow.flattenMerge
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

@OptIn(ExperimentalCoroutinesApi::class)
class Effect<Action>(
    var flow: Flow<Action>
) {
    operator fun plus(effect: Effect<Action>): Effect<Action> {
        return Effect<Action>(emptyFlow()).apply { merge(this@Effect); merge(effect) }
    }

    fun merge(vararg effects: Effect<Action>) {
        // Collected concurrently, so actions interleave.
        flow = flowOf(flow, *effects.map { it.flow }.toTypedArray()).flattenMerge()
    }

    fun concatenate(vararg effects: Effect<Action>) {
        // Each flow starts after the previous one completes.
        flow = flowOf(flow, *effects.map { it.flow }.toTypedArray()).flattenConcat()
    }

    /**
     * Collects the flow in the calling coroutine and sends each non-null emitted action to the store.
     */
    suspend operator fun invoke(store: Store<*, in Action>) {
        // Null actions are dropped, not sent.
        flow.collect { action -> if (action != null) store.send(action) }
    }

    fun <Other> map(function: (Action) -> Other): Effect<Other> {
        return Effect(flow.map { action -> function.invoke(action) })
    }
}
