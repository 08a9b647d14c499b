package com.yandex.auth.authenticator.library.ui.components.controls

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.yandex.auth.authenticator.library.ui.components.screens.ManageAccountsScreen

/**
 * A composable content for `ManageAccounts` that depends on the main store initialization:
 * once the store is initialized, this composable shows the `ManageAccountsScreen` container,
 * otherwise `StoreInitializationAwareContent` shows its status bar placeholder.
 */
@Composable
fun ManageAccountsContent() {
    // Kept inside this lambda so the screen is composed only once the store is initialized,
    // filling all available space.
    StoreInitializationAwareContent {
        ManageAccountsScreen(Modifier.fillMaxSize())
    }
}
