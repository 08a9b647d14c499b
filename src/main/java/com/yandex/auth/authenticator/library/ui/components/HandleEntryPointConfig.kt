/*
 * Handles an entry point config once: while the flag is set and a config is present, it passes the
 * config and the view-model component's results receiver to processEntryPointConfig, then clears
 * the flag.
 */
package com.yandex.auth.authenticator.library.ui.components

import androidx.compose.runtime.MutableState

import com.yandex.auth.authenticator.library.deps.EntryPointConfig
import com.yandex.auth.authenticator.library.di.components.ViewModelsComponent
import com.yandex.auth.authenticator.library.navigation.Navigator
import com.yandex.auth.authenticator.store.main.MainStore

import kotlinx.coroutines.CoroutineScope

internal suspend fun handleEntryPointConfig(
    config: EntryPointConfig?,
    navigator: Navigator,
    scope: CoroutineScope,
    viewModelsComponent: ViewModelsComponent,
    store: MainStore,
    shouldHandleConfig: MutableState<Boolean>,
) {
    if (!shouldHandleConfig.value) return

    // A null config leaves the flag set, so a later call with a non-null config is still handled.
    if (config != null) {
        processEntryPointConfig(
            config = config,
            navigator = navigator,
            scope = scope,
            resultsReceiver = viewModelsComponent.executionResultsReceiver,
            store = store
        )

        // Cleared only after processing returns, so an exception thrown there leaves the flag set.
        shouldHandleConfig.value = false
    }
}
