/*
 * Predicate that matches only main-store states whose initialized flag is set, used to await
 * startup.
 */
package com.yandex.auth.authenticator.library.ui.components

import com.yandex.auth.authenticator.store.main.MainState

internal class EntryPointInitializedPredicate : suspend (MainState) -> Boolean {
    override suspend operator fun invoke(state: MainState): Boolean {
        return state.initialized
    }
}
