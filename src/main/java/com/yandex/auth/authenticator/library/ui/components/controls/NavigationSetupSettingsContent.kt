/*
 * Renders the settings destination. It provides brand-based text selection colors, reads the
 * activity's store from LocalActivityComponent and collects the store's initialized flag into
 * Compose state. While that flag is false it shows StatusBar with empty content. Once it is true
 * it shows a full-size SettingsScreen with the given theme view model and backup coordinator.
 */
package com.yandex.auth.authenticator.library.ui.components.controls

import com.yandex.auth.authenticator.library.ui.components.LocalActivityComponent
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.produceState
import androidx.compose.ui.Modifier
import com.yandex.auth.authenticator.library.backup.BackupCoordinator
import com.yandex.auth.authenticator.library.ui.components.ExtendedTheme
import com.yandex.auth.authenticator.library.ui.components.screens.SettingsScreen
import com.yandex.auth.authenticator.library.ui.viewmodels.screens.ThemeViewModel
import kotlinx.coroutines.flow.map
import com.arkivanov.mvikotlin.extensions.coroutines.states

@Composable
internal fun NavigationSetupSettingsContent(
    themeViewModel: ThemeViewModel,
    backupCreationCoordinator: BackupCoordinator
) {
    CompositionLocalProvider(
        LocalTextSelectionColors provides TextSelectionColors(
            handleColor = ExtendedTheme.colors.brand,
            backgroundColor = ExtendedTheme.colors.brandYellow,
        ),
    ) {
        val store = LocalActivityComponent.current.store

        // Shows the screen only once the store reports it is initialized
        if (produceState(initialValue = false) {
                // produceState has no keys, so this collection starts once when the block enters
                // composition and stops when it leaves. Because the state starts at false, the
                // first frame always takes the StatusBar branch, and a later false emission
                // switches back to it.
                store.states
                    .map { it.initialized }
                    .collect {
                        value = it
                    }
            }.value
        ) {
            SettingsScreen(
                modifier = Modifier.fillMaxSize(),
                themeViewModel = themeViewModel,
                coordinator = backupCreationCoordinator,
            )
        } else {
            StatusBar {}
        }
    }
}
