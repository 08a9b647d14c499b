package com.yandex.auth.authenticator.library.ui.components.controls

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavBackStackEntry
import com.yandex.auth.authenticator.library.ui.components.AppTheme
import com.yandex.auth.authenticator.library.ui.components.ExtendedTheme
import com.yandex.auth.authenticator.library.ui.components.screens.security.ProtectionTypeSelectionScreen
import com.yandex.auth.authenticator.library.ui.viewmodels.screens.ThemeViewModel
import kotlinx.coroutines.flow.map

/** Protection type selection screen in the app theme, shown once the main store is initialized. */
internal class NavigationSetupThemeContent(
    private val themeViewModel: ThemeViewModel,
) : @Composable (AnimatedVisibilityScope, NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(animatedVisibilityScope: AnimatedVisibilityScope, backStackEntry: NavBackStackEntry) {
        // Collection pauses while the lifecycle is below STARTED. On resume the latest theme is
        // read, so changes made in the meantime are not lost.
        val isDarkTheme by themeViewModel.themeStateFlow.collectAsStateWithLifecycle()
        AppTheme(
            useDarkTheme = isDarkTheme,
        ) {
            // Colors are read inside AppTheme so the selection handle and highlight follow the
            // dark or light palette chosen above.
            val brandColor = ExtendedTheme.colors.brand
            val textSelectionColors = TextSelectionColors(
                handleColor = brandColor,
                backgroundColor = ExtendedTheme.colors.brandYellow,
            )
            CompositionLocalProvider(LocalTextSelectionColors provides textSelectionColors) {
                val store = currentActivityComponent().store
                // Starts as false until the store's first emission. Every later value is applied,
                // so initialized turning false again swaps the screen back to the status bar.
                val isInitialized = produceState(false) { store.states.map { it.initialized }.collect { value = it } }
                if (isInitialized.value) {
                    ProtectionTypeSelectionScreen(modifier = Modifier.fillMaxSize())
                } else {
                    StatusBar {}
                }
            }
        }
    }
}
