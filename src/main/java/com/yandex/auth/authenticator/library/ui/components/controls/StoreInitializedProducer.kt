/*
 * Turns the main store's state stream into a Compose Boolean that holds its initialized flag,
 * starting at false.
 */
package com.yandex.auth.authenticator.library.ui.components.controls

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProduceStateScope
import androidx.compose.runtime.produceState

import com.yandex.auth.authenticator.store.main.MainStore
import com.arkivanov.mvikotlin.extensions.coroutines.states

import kotlinx.coroutines.flow.map

@Composable
internal fun rememberStoreInitialized(store: MainStore): Boolean {
    // The collecting coroutine runs while this call stays in composition and is cancelled when it
    // leaves.
    return produceState(initialValue = false) {
        collectStoreInitialized(store)
    }.value
}

private suspend fun ProduceStateScope<Boolean>.collectStoreInitialized(store: MainStore) {
    // Each emitted state overwrites value, so the result goes back to false if the flag does.
    store
        .states
        .map { it.initialized }
        .collect { value = it }
}
