/*
 * Draws the content of one animated navigation destination. It wraps the content in the app theme
 * and brand text-selection colours, then waits for the activity store to report that it is
 * initialised. Until then it shows only an empty status bar, and after that it shows the identity
 * confirmation screen. The initialised flag lives in a produceState value. That value is fed by
 * InitializedFlow over the store's states, through ProduceInitializedCollector, so the screen
 * switches as soon as the flow emits.
 */
package com.yandex.auth.authenticator.library.ui.components.controls

import androidx.compose.animation.AnimatedVisibilityScope
import com.yandex.auth.authenticator.library.ui.utils.isDark
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.produceState
import androidx.compose.ui.Modifier
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavBackStackEntry
import com.yandex.auth.authenticator.library.ui.components.LocalActivityComponent
import com.yandex.auth.authenticator.library.ui.components.AppTheme
import com.yandex.auth.authenticator.library.ui.components.ExtendedTheme
import com.yandex.auth.authenticator.library.ui.components.screens.IdentityConfirmationScreen
import com.yandex.auth.authenticator.library.ui.viewmodels.screens.ThemeViewModel
import com.arkivanov.mvikotlin.extensions.coroutines.states

/**
 * This class implements the composable (scope, back stack entry) function type, so an instance can
 * be handed directly to a navigation destination as its content.
 */
internal class NavigationSetupAnimatedContent(
    private val themeViewModel: ThemeViewModel,
    private val lifecycle: Lifecycle
) :
    @Composable ((AnimatedVisibilityScope, NavBackStackEntry) -> Unit) {
    @Composable
    override fun invoke(scope: AnimatedVisibilityScope, entry: NavBackStackEntry) {
        // Collecting the theme state here recomposes the whole tree whenever the theme view model
        // emits, and isDark turns that state into the dark/light flag.
        AppTheme(isDark(themeViewModel.state.collectAsState().value)) {
            // Selectable text and text fields underneath get a brand-coloured handle and a
            // brandYellow highlight instead of the theme defaults.
            CompositionLocalProvider(
                LocalTextSelectionColors provides TextSelectionColors(
                    handleColor = ExtendedTheme.colors.brand,
                    backgroundColor = ExtendedTheme.colors.brandYellow
                )
            ) {
                val store = LocalActivityComponent.current.store
                // Tracks whether the main store has finished its initialization
                val initialized = produceState(false) {
                    // Every boolean the flow emits is written straight into the state, so a later
                    // false would switch back to the status bar.
                    InitializedFlow(store.states).collect(ProduceInitializedCollector(this))
                }
                if (initialized.value) {
                    IdentityConfirmationScreen(
                        modifier = Modifier.fillMaxSize(),
                        lifecycle = lifecycle,
                    )
                } else {
                    // An empty status bar is the only thing drawn while the store is still
                    // initialising.
                    StatusBar {}
                }
            }
        }
    }
}
