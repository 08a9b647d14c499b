@file:Suppress("UNCHECKED_CAST")

package com.yandex.pay.core.mvi.components

/**
 * Gives a running intent the current state and a way to send side effects.
 */
data class IntentContext<S, E>(
    val storeContext: StoreContext
) {
    /** The store's current state. */
    val state: S
        get() = storeContext.reduce.invoke { it } as S

    /** Replaces the state with what [reducer] makes of the current one. */
    fun reducer(reducer: StateContext<S & Any>.() -> S) {
        storeContext.reduce.invoke { StateContext(it as (S & Any)).reducer() }
    }

    /** Hands [sideEffect] to the screen; suspends until a collector takes it. */
    suspend fun sideEffect(sideEffect: E) {
        (storeContext.postSideEffect as suspend (Any?) -> Unit).invoke(sideEffect)
    }
}
