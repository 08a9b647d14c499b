package com.yandex.auth.authenticator.library.ui.components.controls

import androidx.compose.runtime.ProduceStateScope
import com.yandex.auth.authenticator.store.main.MainStore
import com.yandex.divpro.ShowSource
import kotlinx.coroutines.flow.map

/**
 * Produces MainState's initialized field.
 */
internal class InitializedStateProducer(
    private val store: MainStore
) {
    suspend operator fun invoke(scope: ProduceStateScope<Boolean>) {
        ShowSource.getStates(store)
            .map { it.initialized }
            .collect {
                // Every value is written, including a return to false. Collect suspends until the
                // flow ends or the producer is cancelled.
                scope.value = it
            }
    }
}
