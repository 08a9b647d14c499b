/*
 * A no-argument callback that closes the QR reader screen by forwarding each call to the view
 * model's onClose.
 */
package com.yandex.auth.authenticator.library.ui.components.screens

import com.yandex.auth.authenticator.library.ui.viewmodels.screens.QrReaderScreenViewModel

internal class CloseScreenAction(
    private val viewModel: QrReaderScreenViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.onClose()
    }
}
