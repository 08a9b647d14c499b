/*
 * Produces a Boolean Compose state from a main store. invoke maps the store's state flow to each
 * state's initialized flag and writes each flag into the produce-state scope, suspending for as
 * long as it collects.
 */
package com.yandex.auth.authenticator.library.ui.components.controls

import androidx.compose.runtime.ProduceStateScope
import com.yandex.auth.authenticator.store.main.MainStore
import com.arkivanov.mvikotlin.extensions.coroutines.states

// Producer that keeps the state updated with the store's initialized flag.
internal class NavigationSetupKt_NavigationSetup_1_24_PreparedContent_1_1_1(
    private val store: MainStore
) : suspend (ProduceStateScope<Boolean>) -> Unit {
    override suspend fun invoke(scope: ProduceStateScope<Boolean>) {
        val states = store.states
        NavigationSetupKt_NavigationSetup_1_24_PreparedContent_1_1_1_1(states)
            .collect(NavigationSetupKt_NavigationSetup_1_24_PreparedContent_1_1_1_2<Boolean>(scope))
    }
}
