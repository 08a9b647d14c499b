package com.yandex.auth.authenticator.library.ui.components.controls

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

import com.yandex.auth.authenticator.library.ui.components.screens.BackupPromptScreen

/**
 * Shows BackupPromptScreen once the main store reports that it is initialized. Until then, only a
 * StatusBar is drawn.
 */
class StoreAwareContent29(
    private var `$changed`: Int,
) : Function2<
        Composer?,
        Int,
        Unit,
        > {
    override fun invoke(composer: Composer?, i: Int) {
        // The compiled form inlined StoreInitializationAwareContent (the status bar until the
        // main store is initialized), written here in source form; the generated lambda does its
        // own skipping.
        val body: @Composable () -> Unit = {
            StoreInitializationAwareContent { BackupPromptScreen(Modifier.fillMaxSize()) }
        }
        @Suppress("UNCHECKED_CAST")
        (body as Function2<Composer?, Int, Unit>)(composer, i)
    }
}
