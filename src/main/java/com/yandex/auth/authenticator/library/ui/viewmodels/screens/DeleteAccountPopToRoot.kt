/*
 * Pauses briefly and then sends the identity confirmation view model's navigator back to its root
 * screen.
 */
package com.yandex.auth.authenticator.library.ui.viewmodels.screens

import com.yandex.auth.authenticator.extensions.delay
import com.yandex.auth.authenticator.models.rfc_otp_argument.Time
import kotlin.time.Duration.Companion.milliseconds

private class DeleteAccountPopToRoot(
    private val viewModel: IdentityConfirmationScreenViewModel
) {

    suspend operator fun invoke() {
        delay(Time(EVENT_DELAY_MS.milliseconds))

        viewModel.navigator.popToRoot()
    }

    private companion object {
        /**
         * Length of the pause in milliseconds. It is converted to a Duration and wrapped in Time
         * so it can be passed to the project's delay helper.
         */
        const val EVENT_DELAY_MS = 150L
    }
}
