/*
 * Gates the wrapped composable on the activity store's initialized flag, showing only an empty
 * StatusBar until the store's state stream reports it.
 */
package com.yandex.auth.authenticator.library.ui.components.controls

import com.yandex.auth.authenticator.library.ui.components.LocalActivityComponent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import com.arkivanov.mvikotlin.extensions.coroutines.states
import kotlinx.coroutines.flow.map

class NavigationSetupThemeAwareContent(
    private val content: @Composable () -> Unit
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        val store = LocalActivityComponent.current.store
        // Stays false until the store's state flow reports initialization.
        val isInitialized by produceState(initialValue = false) {
            // Each state emission overwrites the value, so content hides again if initialized
            // later turns false.
            store.states.map { it.initialized }.collect { value = it }
        }

        if (isInitialized) {
            content()
        } else {
            // Keeps the status bar drawn while content is held back.
            StatusBar {}
        }
    }
}
