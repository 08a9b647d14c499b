/*
 * Sets brand-coloured text selection for everything inside, then watches the activity store's
 * state stream and picks what to show from its initialized flag: the add-account-by-link screen
 * once true, a bare status bar before that.
 */
package com.yandex.auth.authenticator.library.ui.components.controls

import com.arkivanov.mvikotlin.extensions.coroutines.states
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.produceState
import androidx.compose.ui.Modifier
import com.yandex.auth.authenticator.library.ui.components.ExtendedTheme
import com.yandex.auth.authenticator.library.ui.components.screens.AddAccountByLinkScreen
import kotlinx.coroutines.flow.map

/** Add account by link screen content, shown once the main store is initialized. */
internal class NavigationSetupAddAccountContent : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        val brandColor = ExtendedTheme.colors.brand
        // Selection handles take the brand colour and the highlighted text behind them takes
        // brandYellow.
        val textSelectionColors = TextSelectionColors(
            handleColor = brandColor,
            backgroundColor = ExtendedTheme.colors.brandYellow,
        )
        CompositionLocalProvider(LocalTextSelectionColors provides textSelectionColors) {
            val store = consumeActivityComponent().store
            // Starts at false, so the first frame always shows the status bar. The collection is
            // cancelled when this content leaves composition.
            val isInitialized = produceState(false) { store.states.map { it.initialized }.collect { value = it } }
            if (isInitialized.value) {
                AddAccountByLinkScreen(
                    modifier = Modifier.fillMaxSize(),
                )
            } else {
                // Empty placeholder shown until initialized turns true.
                StatusBar {}
            }
        }
    }
}
