/*
 * Shows EditRfcAccountScreen at full width once the activity store's state is initialized, and an
 * empty StatusBar until then.
 */
package com.yandex.auth.authenticator.library.ui.components.controls

import com.yandex.auth.authenticator.library.ui.components.LocalActivityComponent
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.ui.Modifier
import com.yandex.auth.authenticator.library.ui.components.screens.EditRfcAccountScreen
import kotlinx.coroutines.flow.map
import com.arkivanov.mvikotlin.extensions.coroutines.states

@Composable
fun NavigationSetupContent13Body() {
    val store = LocalActivityComponent.current.store

    // Starts false, so the StatusBar shows first; collection lasts while this stays composed,
    // updating on every state.
    val initialized by produceState(initialValue = false) {
        store.states
            .map { state -> state.initialized }
            .collect { value = it }
    }

    if (initialized) {
        EditRfcAccountScreen(Modifier.fillMaxWidth())
    } else {
        // Also shown again if initialized turns false.
        StatusBar {}
    }
}
