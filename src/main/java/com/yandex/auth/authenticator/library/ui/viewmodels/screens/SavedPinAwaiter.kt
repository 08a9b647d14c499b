package com.yandex.auth.authenticator.library.ui.viewmodels.screens

import com.yandex.auth.authenticator.models.Pin
import com.yandex.auth.authenticator.store.main.labels.AccountLabels
import com.yandex.divpro.ShowSource
import kotlinx.coroutines.flow.first

private class SavedPinAwaiter(
    private val viewModel: IdentityConfirmationScreenViewModel
) {

    /**
     * Suspends until a label arrives; the cast cannot fail because the filter lets only PinUpdated
     * through.
     */
    suspend operator fun invoke(): Pin {
        // Waits for the first PinUpdated label emitted by the store
        val label = ShowSource.getLabels(viewModel.store)
            .let(::SavedPinFilterFlow)
            .first() as AccountLabels.PinUpdated
        return label
            .account
            .secret
            .pin
    }
}
