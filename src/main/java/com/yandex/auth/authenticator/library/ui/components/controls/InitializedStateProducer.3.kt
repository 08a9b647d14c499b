package com.yandex.auth.authenticator.library.ui.components.controls

import androidx.compose.runtime.ProduceStateScope
import com.yandex.auth.authenticator.store.main.MainStore
import com.arkivanov.mvikotlin.extensions.coroutines.states

suspend fun ProduceStateScope<Boolean>.collectInitializedState(
    store: MainStore
) {
    // Runs in the produceState coroutine and is cancelled when the caller leaves composition.
    InitializedStateFlow(store.states).collect(InitializedStateProduceCollector(this))
}
