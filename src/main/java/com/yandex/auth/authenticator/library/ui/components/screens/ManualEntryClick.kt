/*
 * A no-argument click handler that passes the button type from the given manual entry details to
 * the supplied callback.
 */
package com.yandex.auth.authenticator.library.ui.components.screens

import com.yandex.auth.authenticator.library.qr.ManualEntryButton
import com.yandex.auth.authenticator.library.ui.viewmodels.screens.QrReaderScreenViewModel

internal class ManualEntryClick(
    private val onManualClick: (ManualEntryButton) -> Unit,
    private val manualEntryDetails: QrReaderScreenViewModel.ManualEntryDetails,
) : () -> Unit {
    override fun invoke() {
        // The details are fixed when this object is built, so every click reports the same button
        // type.
        onManualClick(manualEntryDetails.buttonType)
    }
}
