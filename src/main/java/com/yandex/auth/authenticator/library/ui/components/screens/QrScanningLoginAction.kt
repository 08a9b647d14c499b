/*
 * Captures the view model, the passport login implementation and the dark-theme flag, so a
 * no-argument action can start QR scanning login with them.
 */
package com.yandex.auth.authenticator.library.ui.components.screens

import com.yandex.auth.authenticator.library.passport.PassportLoginImplementation
import com.yandex.auth.authenticator.library.ui.viewmodels.screens.IdentityConfirmationScreenViewModel
import kotlin.jvm.internal.Lambda

internal class QrScanningLoginAction(
    private val viewModel: IdentityConfirmationScreenViewModel,
    private val passportLoginImplementation: PassportLoginImplementation,
    private val isDark: Boolean
) :
    Lambda<Unit>(0),
    () -> Unit {
    /**
     * Each call passes the same values fixed at construction; the view model is typed here, so no
     * cast can fail.
     */
    override fun invoke() {
        viewModel.onQrScanningLogin(passportLoginImplementation, isDark)
    }
}
