package com.yandex.auth.authenticator.library.ui.components.controls

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.yandex.auth.authenticator.library.backup.BackupCoordinator
import com.yandex.auth.authenticator.library.ui.components.screens.EnterPhoneNumberScreen

internal class NavigationSetupKt_NavigationSetup_1_24_PreparedContent_1_1(
    private val changed: Int,
    private val backupCreationCoordinator: BackupCoordinator
) : (Composer?, Int) -> Unit {
    override fun invoke(composer: Composer?, i: Int) {
        // Shows the screen once the activity's store is initialized, otherwise only the status
        // bar: the compiled form inlined StoreInitializationAwareContent, written here in source
        // form (the generated lambda does its own skipping).
        val body: @Composable () -> Unit = {
            StoreInitializationAwareContent {
                EnterPhoneNumberScreen(Modifier.fillMaxSize(), backupCreationCoordinator)
            }
        }
        @Suppress("UNCHECKED_CAST")
        (body as Function2<Composer?, Int, Unit>)(composer, i)
    }
}
