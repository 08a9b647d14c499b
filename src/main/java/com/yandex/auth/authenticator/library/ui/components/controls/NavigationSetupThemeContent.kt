/*
 * Builds themed navigation destination content. Every entry point collects ThemeViewModel's state,
 * maps it through isDark and wraps its content in AppTheme. The migration,
 * backup-restoration-failed and protection-type-selection variants also provide brand text
 * selection colors and show their screen only once the activity store reports initialized, with
 * StatusBar until then. The lambda builders return an AnimatedVisibilityScope extension taking a
 * NavBackStackEntry, while the class implements a plain two-argument function type. None of the
 * shown bodies reads the scope or the entry.
 */
package com.yandex.auth.authenticator.library.ui.components.controls

import com.yandex.auth.authenticator.library.ui.components.LocalActivityComponent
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
import androidx.navigation.NavBackStackEntry
import com.yandex.auth.authenticator.library.ui.components.AppTheme
import com.yandex.auth.authenticator.library.ui.components.ExtendedTheme
import com.yandex.auth.authenticator.library.ui.components.screens.MigrationScreen
import com.yandex.auth.authenticator.library.ui.viewmodels.screens.ThemeViewModel
import kotlinx.coroutines.flow.map
import com.arkivanov.mvikotlin.extensions.coroutines.states
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.getValue
import com.yandex.auth.authenticator.library.ui.components.screens.BackupRestorationFailedScreen
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.yandex.auth.authenticator.library.ui.components.screens.security.ProtectionTypeSelectionScreen

@Composable
internal fun NavigationSetupThemeContent(
    scope: AnimatedVisibilityScope,
    entry: NavBackStackEntry,
    themeViewModel: ThemeViewModel
) {
    // collectAsState keeps collecting for as long as this is composed, regardless of lifecycle, so
    // a theme change recomposes AppTheme with the new dark flag.
    val isDarkMode = isDark(themeViewModel.state.collectAsState().value)

    AppTheme(isDarkMode) {
        // The selection colors are built inside AppTheme, so ExtendedTheme.colors is read beneath
        // the theme applied just above.
        CompositionLocalProvider(
            LocalTextSelectionColors provides TextSelectionColors(
                handleColor = ExtendedTheme.colors.brand,
                backgroundColor = ExtendedTheme.colors.brandYellow,
            ),
        ) {
            val store = LocalActivityComponent.current.store

            // Shows the screen only once the store reports it is initialized
            if (produceState(initialValue = false) {
                    // This is the same gate as in the settings content: the flag starts false, so
                    // MigrationScreen appears only after a true initialized value is collected.
                    store.states
                        .map { it.initialized }
                        .collect {
                            value = it
                        }
                }.value
            ) {
                MigrationScreen(
                    modifier = Modifier.fillMaxSize(),
                )
            } else {
                StatusBar {}
            }
        }
    }
}

/**
 * This overload takes only the view model and returns destination content. Although it shares its
 * name with the composable above, it shows BackupRestorationFailedScreen rather than
 * MigrationScreen.
 */
internal fun NavigationSetupThemeContent(
    themeViewModel: ThemeViewModel,
): @Composable AnimatedVisibilityScope.(NavBackStackEntry) -> Unit = { _ ->
    val theme by themeViewModel.state.collectAsState()

    AppTheme(
        useDarkTheme = isDark(theme),
    ) {
        CompositionLocalProvider(
            LocalTextSelectionColors provides TextSelectionColors(
                handleColor = ExtendedTheme.colors.brand,
                backgroundColor = ExtendedTheme.colors.brandYellow,
            ),
        ) {
            val activityComponent = LocalActivityComponent.current
            val store = activityComponent.store

            // The whole state is collected without mapping first, so value is reassigned on every
            // emission. Recomposition follows only when the boolean actually changes.
            val isMainStoreInitialized by produceState(false) {
                store.states.collect { state ->
                    value = state.initialized
                }
            }

            // Until the main store is initialized only the status bar is shown.
            if (!isMainStoreInitialized) {
                // Unlike the other variants, StatusBar receives a full-size Box as its content
                // here.
                StatusBar {
                    Box(modifier = Modifier.fillMaxSize())
                }
            } else {
                BackupRestorationFailedScreen(modifier = Modifier.fillMaxSize())
            }
        }
    }
}

/**
 * Navigation destination content rendering the themed `ManageAccountsScreen` content.
 */
internal fun manageAccountsDestination(
    themeViewModel: ThemeViewModel
): @Composable AnimatedVisibilityScope.(NavBackStackEntry) -> Unit = {
    val isDarkTheme = isDark(themeViewModel.state.collectAsState().value)

    AppTheme(isDarkTheme) {
        // Only the theme wraps this content; no text selection colors or initialization gate are
        // applied.
        ManageAccountsThemedContent()
    }
}

internal fun setupThemeContent(
    themeViewModel: ThemeViewModel,
): @Composable AnimatedVisibilityScope.(NavBackStackEntry) -> Unit = {
    AppTheme(isDark(themeViewModel.state.collectAsState().value)) {
        // This follows the same pattern as manageAccountsDestination: AppTheme is the only
        // wrapper, and the lambda's NavBackStackEntry is ignored.
        ExtendedThemeContent()
    }
}

/** Protection type selection screen in the app theme, shown once the main store is initialized. */
internal class ProtectionTypeSelectionThemeContent(
    private val themeViewModel: ThemeViewModel,
) : @Composable (AnimatedVisibilityScope, NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(animatedVisibilityScope: AnimatedVisibilityScope, backStackEntry: NavBackStackEntry) {
        // collectAsStateWithLifecycle pauses collection while the lifecycle is below STARTED,
        // unlike the collectAsState calls in the other variants.
        val isDarkTheme = isDark(themeViewModel.state.collectAsStateWithLifecycle().value)
        AppTheme(
            useDarkTheme = isDarkTheme,
        ) {
            val brandColor = ExtendedTheme.colors.brand
            val textSelectionColors = TextSelectionColors(
                handleColor = brandColor,
                backgroundColor = ExtendedTheme.colors.brandYellow,
            )
            CompositionLocalProvider(LocalTextSelectionColors provides textSelectionColors) {
                val store = consumeActivityComponent().store
                // The State object is kept and read through value below, so this scope recomposes
                // when the flag changes. Without keys, the collection is not restarted.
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
