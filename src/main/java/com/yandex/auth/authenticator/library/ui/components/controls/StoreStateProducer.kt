/*
 * Feeds a produceState Boolean from the main store's state stream, writing each state's
 * initialized flag into the produced value.
 */
package com.yandex.auth.authenticator.library.ui.components.controls

import androidx.compose.runtime.ProduceStateScope
import com.yandex.auth.authenticator.store.main.MainState
import com.yandex.auth.authenticator.store.main.MainStore
import kotlinx.coroutines.flow.map
import com.arkivanov.mvikotlin.extensions.coroutines.states

internal suspend fun ProduceStateScope<Boolean>.collectStoreStates(store: MainStore) {
    val states = store.states
    // collect suspends while the stream runs, so this returns only when the flow completes or the
    // producer coroutine is cancelled.
    states.map { state: MainState ->
        state.initialized
    }.collect { value ->
        this@collectStoreStates.value = value
    }
}
