package com.yandex.auth.authenticator.library.ui.components.controls

import androidx.compose.runtime.ProduceStateScope

import com.yandex.auth.authenticator.store.main.MainStore
import com.arkivanov.mvikotlin.extensions.coroutines.states

/**
 * Suspends while the states flow runs and is cancelled along with the producing scope.
 */
internal suspend fun ProduceStateScope<Boolean>.collectInitializedState(
    store: MainStore,
) {
    InitializedFlow(store.states)
        .collect(InitializedBooleanCollector(this))
}
