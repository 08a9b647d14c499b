/*
 * Suspends until the view model's store emits a PinUpdated label, then returns the PIN from that
 * label's account secret. It has no timeout of its own; PinSavingTask bounds the wait.
 */
package com.yandex.auth.authenticator.library.ui.viewmodels.screens

import com.yandex.auth.authenticator.models.Pin
import com.yandex.auth.authenticator.store.main.labels.AccountLabels
import kotlinx.coroutines.flow.first
import com.arkivanov.mvikotlin.extensions.coroutines.labels

internal class SavedPinAwaiter(
    private val viewModel: IdentityConfirmationScreenViewModel
) {

    suspend operator fun invoke(): Pin? {
        // Waits for the first PinUpdated label emitted by the store
        val label = viewModel.store.labels
            .let(::SavedPinFilterFlow)
            .first() as AccountLabels.PinUpdated
        // The cast above cannot fail, because SavedPinFilterFlow passes through only PinUpdated
        // labels.
        return label
            .account
            .secret
            .pin
    }
}
