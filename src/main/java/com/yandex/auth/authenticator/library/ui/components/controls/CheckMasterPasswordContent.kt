package com.yandex.auth.authenticator.library.ui.components.controls

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.yandex.auth.authenticator.library.ui.components.screens.security.CheckMasterPasswordScreen

/**
 * A composable content for the check master password screen container that depends on the main
 * store initialization:
 * once the store is initialized, this composable shows the `CheckMasterPasswordScreen` content container,
 * otherwise `StoreInitializationAwareContent` shows its status bar placeholder.
 */
@Composable
internal fun CheckMasterPasswordContent() {
    // Kept inside this lambda so the screen is composed only once the store is initialized; it
    // fills all available space.
    StoreInitializationAwareContent {
        CheckMasterPasswordScreen(Modifier.fillMaxSize())
    }
}
