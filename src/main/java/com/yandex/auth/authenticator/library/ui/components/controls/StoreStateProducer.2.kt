package com.yandex.auth.authenticator.library.ui.components.controls

import androidx.compose.runtime.ProduceStateScope
import com.yandex.auth.authenticator.store.main.MainStore
import com.arkivanov.mvikotlin.extensions.coroutines.states

/**
 * Suspends while the state flow is collected; ends with the producer's coroutine.
 */
suspend fun ProduceStateScope<Boolean>.collectStoreStates(store: MainStore) {
    StoreStateFlow(store.states).collect(StoreStateCollector(this))
}
