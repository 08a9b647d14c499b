/*
 * Offers two equivalent ways to copy MainStore's initialized flag into a produceState scope: an
 * extension chaining the custom flow and collector, and a class using map and collect.
 */
package com.yandex.auth.authenticator.library.ui.components.controls

import androidx.compose.runtime.ProduceStateScope

import com.yandex.auth.authenticator.store.main.MainStore
import com.arkivanov.mvikotlin.extensions.coroutines.states
import kotlinx.coroutines.flow.map

/**
 * Suspends while store.states keeps emitting, so it belongs in a cancellable coroutine such as
 * produceState's.
 */
internal suspend fun ProduceStateScope<Boolean>.collectInitializedState(
    store: MainStore,
) {
    InitializedFlow(store.states)
        .collect(InitializedBooleanCollector(this))
}

/**
 * Produces MainState's initialized field.
 */
internal class InitializedStateProducer(
    private val store: MainStore
) {
    /**
     * Gives the same result as collectInitializedState, but the scope is passed in rather than
     * being the receiver.
     */
    suspend operator fun invoke(scope: ProduceStateScope<Boolean>) {
        store.states
            .map { it.initialized }
            .collect {
                scope.value = it
            }
    }
}
