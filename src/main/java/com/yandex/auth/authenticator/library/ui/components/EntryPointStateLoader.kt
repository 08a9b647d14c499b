/*
 * Suspends until the main store publishes a state whose initialized flag is true, then returns
 * that state; the given scope is not used.
 */
package com.yandex.auth.authenticator.library.ui.components

import com.yandex.auth.authenticator.store.main.MainState
import com.yandex.auth.authenticator.store.main.MainStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import com.arkivanov.mvikotlin.extensions.coroutines.states

internal class EntryPointStateLoader(
    private val store: MainStore
) : suspend (CoroutineScope) -> MainState {
    override suspend operator fun invoke(scope: CoroutineScope): MainState {
        // first() drops earlier uninitialized states and stops collecting after the first match;
        // if the store never becomes initialized, this call never returns.
        return store.states.first(EntryPointInitializedPredicate())
    }
}
