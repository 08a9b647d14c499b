/*
 * Holds state driven by a reducer. send runs the reducer on the current state, publishes the new
 * state, then launches the result's effect with this store on collectorContext. scope builds a
 * child store whose actions are injected into this store and whose state mirrors this store's
 * state through the lens. cancel on that child stops the mirroring.
 */
package com.yandex.smartcamera.multiplatform.arch

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

public class Store<State, Action>(
    initialState: State,
    private val reducer: (State, Action) -> Result<State, Action>,
    private val coroutineScope: CoroutineScope,
    private val mainDispatcher: CoroutineDispatcher,
) {

    private var scopeCollectionJob: Job? = null

    /**
     * Shared by effect launches and scoped-store collection, so both run on mainDispatcher with
     * the same CancellablesStore element.
     */
    private val collectorContext = mainDispatcher + CancellablesStore()

    internal val mutableState = MutableStateFlow(initialState)
    /**
     * updateState always writes the same value here and to mutableState; children collect this
     * flow through the lens.
     */
    private val internalMutableState = MutableStateFlow(initialState)

    public val states: StateFlow<State> = mutableState

    public fun send(action: Action) {
        // The reducer runs synchronously on the caller's thread, and the state is published before
        // the effect is launched.
        val result = reducer(mutableState.value, action)
        @Suppress("UNCHECKED_CAST")
        updateState(result.state as State)
        coroutineScope.launch(context = collectorContext) {
            result.effect(this@Store)
        }
    }

    public fun <ScopedState : Any, ScopedAction> scope(
        lens: Lens<State, ScopedState>,
        prism: Prism<Action, ScopedAction>,
        coroutineScope: CoroutineScope
    ): Store<ScopedState, ScopedAction> {
        // Actions of the scoped store are forwarded to this store; its state is read back through the lens.
        val result = Store<ScopedState, ScopedAction>(
            initialState = lens.get(mutableState.value),
            reducer = { _: ScopedState, action: ScopedAction ->
                send(prism.inject(action))
                withNoEffect(lens.get(mutableState.value))
            },
            coroutineScope = coroutineScope,
            mainDispatcher = mainDispatcher
        )
        // Launched in the child's scope, so cancelling that scope also ends the mirroring.
        val internalRespondJob = coroutineScope.launch(
            context = collectorContext + if (mainDispatcher == Dispatchers.Main) {
                Dispatchers.Main.immediate
            } else {
                mainDispatcher
            }
        ) {
            // The coroutine is named after the class of the focused state, for example
            // "Store<CameraState>".
            launch(context = CoroutineName("Store<${lens.get(mutableState.value)?.javaClass?.simpleName}>")) {
                lens.project(internalMutableState).collect {
                    // Null projections are skipped, so the child keeps its last state.
                    it?.let { notNull ->
                        result.updateState(notNull)
                    }
                }
            }
        }
        // Stored on the child, so that child.cancel() stops this collection. A store made by the
        // constructor has no job, and cancel does nothing for it.
        result.scopeCollectionJob = internalRespondJob
        return result
    }

    private fun updateState(newState: State) {
        internalMutableState.value = newState
        mutableState.value = newState
    }

    public fun cancel() {
        scopeCollectionJob?.cancel()
    }
}
