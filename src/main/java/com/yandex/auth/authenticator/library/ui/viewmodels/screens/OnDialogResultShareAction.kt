/*
 * Launches the share-file launcher with a fixed file name only when the dialog result was
 * confirmed, and otherwise does nothing.
 */
package com.yandex.auth.authenticator.library.ui.viewmodels.screens

import androidx.activity.compose.ManagedActivityResultLauncher

internal class OnDialogResultShareAction(
    private val confirmed: Boolean,
    private val shareFileLauncher: ManagedActivityResultLauncher<String, *>,
) {
    operator fun invoke() {
        if (!confirmed) return
        shareFileLauncher.launch("key_backup.txt")
    }
}
