package com.yandex.pay.base.data.repositories

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/**
 * Holds one state value of the pay flow. Readers observe [action] (also read as [state] and
 * [stateFlow]); writers update [mBlockId] or call [reduce].
 */
open class StateRepository<S>(initialState: S) {

    /** The mutable state; writers may update it directly. */
    @JvmField
    val mBlockId: MutableStateFlow<S> = MutableStateFlow(initialState)

    /** A read-only view of the same state. */
    @JvmField
    val action: StateFlow<S> = mBlockId.asStateFlow()

    val state: StateFlow<S>
        get() = action

    val stateFlow: StateFlow<S>
        get() = action

    /**
     * Replaces the state with the function's result. If another writer changes the state in
     * between, the function runs again on the new value, so it may be called more than once.
     */
    fun reduce(function: (S) -> S) {
        mBlockId.update(function)
    }
}
