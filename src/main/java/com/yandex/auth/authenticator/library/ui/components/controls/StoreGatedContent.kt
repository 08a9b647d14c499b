/*
 * Shows the password creation screen once the activity's main store reports that it is
 * initialized, and an empty status bar before that.
 */
package com.yandex.auth.authenticator.library.ui.components.controls

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.yandex.auth.authenticator.library.backup.BackupCoordinator
import com.yandex.auth.authenticator.library.ui.components.LocalActivityComponent
import com.yandex.auth.authenticator.library.ui.components.screens.PasswordCreationScreen

@Composable
internal fun StoreGatedContent(
    backupCreationCoordinator: BackupCoordinator
) {
    val store = LocalActivityComponent.current.store

    // Follows the store's initialized flag and is false before any state has been collected; each
    // change recomposes this function and can switch the branch below.
    val storeInitialized = rememberStoreInitialized(store = store)

    if (storeInitialized) {
        PasswordCreationScreen(
            Modifier.fillMaxSize(),
            backupCreationCoordinator
        )
    } else {
        // Shown until the store reports that it is initialized
        StatusBar {}
    }
}
