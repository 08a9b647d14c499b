package com.yandex.smartcamera.multiplatform.arch

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach

/** Forwards distinct states of [store] to [message] while [scope] is active. */
class StoreStateForwarder(store: Store<*, *>, scope: CoroutineScope, message: suspend (Any?) -> Unit) {
    init {
        // Consecutive equal states are dropped. Collection stops when scope is cancelled.
        store.states
            .distinctUntilChanged { old, new -> old == new }
            .onCompletion { }
            .onEach { state -> message(state) }
            .launchIn(scope)
    }
}
