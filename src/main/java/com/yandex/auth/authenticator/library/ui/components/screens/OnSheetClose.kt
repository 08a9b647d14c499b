/*
 * Close callback for a sheet: calling it forwards to the captured pictures subscreen view model's
 * onSheetClose.
 */
package com.yandex.auth.authenticator.library.ui.components.screens

import com.yandex.auth.authenticator.library.ui.viewmodels.screens.PicturesSubscreenViewModel

internal class OnSheetClose(private val viewModel: PicturesSubscreenViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.onSheetClose()
    }
}
