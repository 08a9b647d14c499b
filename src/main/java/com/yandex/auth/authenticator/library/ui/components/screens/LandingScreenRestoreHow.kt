/*
 * Forwards a restore tap to the view model's onChooseHowRestore. It hands over a lambda that
 * launches the given file picker with the text/plain MIME type.
 */
package com.yandex.auth.authenticator.library.ui.components.screens

import androidx.activity.compose.ManagedActivityResultLauncher
import com.yandex.auth.authenticator.library.ui.viewmodels.screens.LandingScreenViewModel

internal class LandingScreenRestoreHow(
    private val viewModel: LandingScreenViewModel,
    private val selectFileLauncher: ManagedActivityResultLauncher<String, *>,
) : () -> Unit {
    override fun invoke() {
        // The picker opens only if the view model invokes this lambda.
        viewModel.onChooseHowRestore { selectFileLauncher.launch("text/plain")  }
    }
}
