/*
 * Converts each typed string into a screen state and forwards it downstream. A string that
 * MasterPassword.from rejects, or one shorter than the stored length, yields Running with its
 * length. A full-length correct password first runs doneVerification and then yields Verified.
 * Anything else yields Running with error set.
 */
package com.yandex.auth.authenticator.library.ui.viewmodels.screens.security

import com.yandex.auth.authenticator.security.MasterPassword
import kotlinx.coroutines.flow.FlowCollector

internal class PasswordUiStateCollector(
    private val collector: FlowCollector<IdentityVerificationAwareScreenViewModel.UiState>,
    private val model: IdentityVerificationAwareScreenViewModel,
) : FlowCollector<String> {

    override suspend fun emit(value: String) {
        val password = MasterPassword.from(value)
        val state = when {
            // With a stored length of 6, the input "1234" gives Running(count = 4) without any
            // correctness check.
            password == null || password.length < model.getCurrentPasswordLength() -> {
                IdentityVerificationAwareScreenViewModel.UiState.Running(count = value.length)
            }

            model.dataProtectionManager.isPasswordCorrect(password) -> {
                model.doneVerification(password = password)
                IdentityVerificationAwareScreenViewModel.UiState.Verified
            }

            else -> {
                IdentityVerificationAwareScreenViewModel.UiState.Running(
                    count = value.length,
                    error = true,
                )
            }
        }
        collector.emit(value = state)
    }
}
